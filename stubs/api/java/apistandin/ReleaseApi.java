// Stand-in for the app's HTTP API: the paths of one area of the app.
package apistandin;

class ReleaseApi {
    private final ApiStandIn api;

    ReleaseApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
    }
}
