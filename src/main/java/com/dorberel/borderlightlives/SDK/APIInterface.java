/*
 * Declares one Retrofit GET with a fixed path and query, returning a Call that the caller must
 * execute.
 */
package com.dorberel.borderlightlives.SDK;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    @GET("prelax_sdk/Web-services/Displayrecord.php?PackageName=com.dorberel.borderlightlives&&DAId=170")

    Call<SdkMainModel> doGetListResources();
}
