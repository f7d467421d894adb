/*
 * Declares a Retrofit GET for one fixed book path, whose request carries a Cache-Control max-age
 * of 640000 seconds, and the public fields of its result.
 */
package com.priberia.assistant.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Test Service demo
 */
public interface TestService {

    @GET("book/1003078")
    @Headers("Cache-Control: max-age=640000")
    Call<Book> getSearchBooks();

    class Book {
        public String title;
        public String publisher;
        public String url;
        public long id;
    }
}
