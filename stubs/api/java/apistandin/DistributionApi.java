// Stand-in for the app's HTTP API: the paths of one area of the app.
package apistandin;

class DistributionApi {
    private final ApiStandIn api;

    DistributionApi(ApiStandIn api) {
        this.api = api;
    }

    void register() {
    }
}
