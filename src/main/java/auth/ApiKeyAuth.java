package auth;

/**
 * An API key sent with each request, here as the header named paramName.
 */
public class ApiKeyAuth {
    public final String location;
    public final String paramName;
    public String apiKey;

    public ApiKeyAuth(String location, String paramName) {
        this.location = location;
        this.paramName = paramName;
    }
}
