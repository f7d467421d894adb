// Stand-in for the app's HTTP API: a refused request, answered with its HTTP code and envelope.
package apistandin;

public class ApiError extends RuntimeException {
    final int httpCode;
    final long status;

    public ApiError(int httpCode, long status, String msg) {
        super(msg);
        this.httpCode = httpCode;
        this.status = status;
    }
}
