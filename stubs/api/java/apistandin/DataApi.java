// Stand-in for the app's HTTP API: the paths of one area of the app.
package apistandin;

class DataApi {
    private final ApiStandIn api;

    DataApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
    }
}
