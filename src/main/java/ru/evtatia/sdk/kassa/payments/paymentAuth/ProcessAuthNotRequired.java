/*
 * AuthAction carrying one boolean, compared by value: two instances are equal exactly when their
 * flags match.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public final class ProcessAuthNotRequired extends AuthAction {
    public final boolean isRequired;

    public ProcessAuthNotRequired(boolean z) {
        this.isRequired = z;
    }

    /**
     * The label leaves out the flag, so true and false instances print the same.
     */
    @Override
    public final String toString() {
        return "Action.ProcessAuthNotRequired";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProcessAuthNotRequired) {
            return this.isRequired == ((ProcessAuthNotRequired) obj).isRequired;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // True maps to 1 and false to 0, matching equals, which compares only the flag.
        return this.isRequired ? 1 : 0;
    }
}
