/*
 * Checks each API reply and throws when the reply counts as a failure. A 401 or 403 first notifies
 * the error listeners and then raises UnauthorizedException. Any other failure raises
 * HttpException with the request, the response and the parsed error.
 */
package com.pelsarix.sdk;

import java.net.HttpURLConnection;
import java.util.List;

import lombok.SneakyThrows;

final class PagerValidateResponseDelegate extends ApiClient.ValidateResponseDelegate {
    private final List<Pager.ErrorListener> errorListeners;

    PagerValidateResponseDelegate(List<Pager.ErrorListener> errorListeners, JsonParser jsonParser) {
        super(jsonParser);
        this.errorListeners = errorListeners;
    }

    /**
     * For example, a 204 on "v2/triages/7" fails this check, while a 204 on any other path passes
     * whenever response.isSuccessful() is true.
     */
    private boolean isSuccessResponse(Request request, Response response) {

        // A 204 on these endpoints means no content is available, which is not treated as success
        boolean isPrognosisOK = response.code() == 204 && (
                request.path().equals("v2/appointments/current") ||
                        request.path().contains("v2/triages"));

        return response.isSuccessful() && !isPrognosisOK;
    }

    /**
     * SneakyThrows lets checked exceptions from the calls below escape without a throws clause on
     * this override.
     */
    @SneakyThrows
    @Override
    public void onValidateResponse(Request request, Response response) {
        if (isSuccessResponse(request, response)) {
            return;
        }

        int statusCode = response.code();
        ApiError error = parseApiError(response);

        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
            // Null entries are skipped. Every other listener is called before the exception is
            // thrown.
            for (Pager.ErrorListener errorListener : errorListeners) {
                if(null == errorListener){
                    continue;
                }
                errorListener.onAuthenticationFailed();
            }
            throw new UnauthorizedException(error.message());
        }

        throw new HttpException(request, response, error);
    }
}
