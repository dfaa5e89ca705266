package client;

import ru.evtatia.sdk.kassa.payments.api.PaymentsApi;

/** The SDK's client of the payment API: every object of the payment graph reaches the API through it. */
public final class ApiClient {

    public final PaymentsApi api;

    public ApiClient(PaymentsApi api) {
        this.api = api;
    }
}
