// Stand-in for the app's HTTP API: the paths of one area of the app.
package apistandin;

class LeaveApi {
    private final ApiStandIn api;

    LeaveApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
    }
}
