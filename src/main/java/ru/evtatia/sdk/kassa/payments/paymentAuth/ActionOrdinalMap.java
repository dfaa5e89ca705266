package ru.evtatia.sdk.kassa.payments.paymentAuth;

public abstract class ActionOrdinalMap {
    public static final int[] ordinalMap;

    // Switch table: only the entry at index 18 maps to branch 1.
    static {
        // The length comes from v.i.f(25) and must be greater than 18, or the store below throws.
        int[] iArr = new int[v.i.f(25).length];
        try {
            iArr[18] = 1;
        } catch (NoSuchFieldError unused) {
        }
        ordinalMap = iArr;
    }
}
