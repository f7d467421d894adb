/*
 * Declares one Retrofit GET for a fixed book path, with a Cache-Control header, and maps the reply
 * onto Book's public fields.
 */
package com.ralvivia.hxdymobile.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface TestService {
	// 模拟api调用
	@Headers({"Cache-Control: max-age=640000"})
	@GET("book/1003078")
	Call<Book> getSearchBooks();

	class Book {
		public String title;
		public String publisher;
		public long id;
		public String url;
	}
}
