package app.currency;

/** Told when a currency lookup has ended, whatever its outcome. */
public interface CurrencyCallback {
    void onDone();
}
