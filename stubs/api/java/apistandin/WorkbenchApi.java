// Stand-in for the app's HTTP API: the paths of one area of the app.
package apistandin;

class WorkbenchApi {
    private final ApiStandIn api;

    WorkbenchApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
    }
}
