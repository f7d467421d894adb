// Stand-in for the app's HTTP API: the paths of one area of the app.
package apistandin;

class NewsApi {
    private final ApiStandIn api;

    NewsApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
    }
}
