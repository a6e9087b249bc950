// Stand-in for okhttputils (com.zhy:okhttputils, not served here): only the members this app calls,
// run on OkHttp.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

public class OkHttpUtils {

    /**
     * Both return the one builder class here; the library returns a GetBuilder and a
     * PostFormBuilder.
     */
    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder(false);
    }

    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder(true);
    }
}
