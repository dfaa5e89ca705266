/*
 * Holds the navigation arguments for a user-confirmation screen, which are a single required
 * EnrollmentProcess under the key "process". Instances come from fromBundle or
 * fromSavedStateHandle when reading and from Builder when writing. They go back out through
 * toBundle or toSavedStateHandle, and every path keeps the value in one HashMap. Each entry point
 * rejects a missing or null process with IllegalArgumentException, and equality and hashing depend
 * only on that one value.
 */
package ru.evtatia.sdk.auth.loading;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import helpers.ClassNames;

import java.io.Serializable;
import java.util.HashMap;

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess;
import ru.evtatia.sdk.auth.api.login.NavArgsHelper;
import ru.evtatia.sdk.auth.api.login.ClientHost;

public class AuthLoadingUserConfirmationFragmentArgs {
    /**
     * Backing store keyed by argument name; getProcess casts the entry back to EnrollmentProcess,
     * so only that type should be stored under "process".
     */
    private final HashMap arguments = new HashMap();

    /**
     * Left empty for fromBundle and fromSavedStateHandle, which fill the map only after their
     * checks pass.
     */
    private AuthLoadingUserConfirmationFragmentArgs() {
    }

    private AuthLoadingUserConfirmationFragmentArgs(HashMap arguments2) {
        // Copies the entries rather than keeping the given map, so later changes to a Builder's
        // map do not reach the built instance.
        this.arguments.putAll(arguments2);
    }

    // Used by Builder; the int parameter only distinguishes this constructor.
    public AuthLoadingUserConfirmationFragmentArgs(HashMap map, int marker) {
        this(map);
    }

    public static AuthLoadingUserConfirmationFragmentArgs fromBundle(Bundle bundle) {
        AuthLoadingUserConfirmationFragmentArgs __result = new AuthLoadingUserConfirmationFragmentArgs();
        // The key is checked before the value so that an absent argument and a null one produce
        // different error messages.
        if (!NavArgsHelper.containsArgument(AuthLoadingUserConfirmationFragmentArgs.class, bundle, "process")) {
            throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(EnrollmentProcess.class) || Serializable.class.isAssignableFrom(EnrollmentProcess.class)) {
            EnrollmentProcess process = (EnrollmentProcess) bundle.get("process");
            if (process == null) {
                throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("process", process);
            return __result;
        } else {
            throw new UnsupportedOperationException(ClassNames.nameWithSuffix(EnrollmentProcess.class,
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public static AuthLoadingUserConfirmationFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        AuthLoadingUserConfirmationFragmentArgs __result = new AuthLoadingUserConfirmationFragmentArgs();
        // Unlike fromBundle, no Parcelable or Serializable check is made here; the stored value is
        // only cast.
        if (savedStateHandle.contains("process")) {
            EnrollmentProcess process = (EnrollmentProcess) savedStateHandle.get("process");
            if (process != null) {
                __result.arguments.put("process", process);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AuthLoadingUserConfirmationFragmentArgs that = (AuthLoadingUserConfirmationFragmentArgs) object;
        // Key presence is compared before the values because getProcess returns null both for a
        // missing key and for a null entry.
        if (this.arguments.containsKey("process") != that.arguments.containsKey("process")) {
            return false;
        }
        EnrollmentProcess process = getProcess();
        EnrollmentProcess process2 = that.getProcess();
        return process == null ? process2 == null : process.equals(process2);
    }

    public static HashMap argumentsOf(AuthLoadingUserConfirmationFragmentArgs args) {
        // Returns the live map, not a copy; Builder(original) copies it before anything is
        // changed.
        return args.arguments;
    }

    public EnrollmentProcess getProcess() {
        return (EnrollmentProcess) this.arguments.get("process");
    }

    @Override
    public int hashCode() {
        // Offset by 31, so an instance with no process hashes to 31 and a process hashing to 5
        // gives 36; like equals, it looks only at the process.
        return (getProcess() != null ? getProcess().hashCode() : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A missing key yields an empty Bundle rather than an error.
        if (this.arguments.containsKey("process")) {
            EnrollmentProcess process = (EnrollmentProcess) this.arguments.get("process");
            // A null value has no run-time type, so it takes the Parcelable branch; Class.cast
            // returns null for null, and a null entry is stored under the key.
            if (Parcelable.class.isAssignableFrom(EnrollmentProcess.class) || process == null) {
                __result.putParcelable("process", (Parcelable) Parcelable.class.cast(process));
            } else if (Serializable.class.isAssignableFrom(EnrollmentProcess.class)) {
                __result.putSerializable("process", (Serializable) Serializable.class.cast(process));
            } else {
                throw new UnsupportedOperationException(ClassNames.nameWithSuffix(EnrollmentProcess.class,
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("process")) {
            EnrollmentProcess process = (EnrollmentProcess) this.arguments.get("process");
            // Same type choice as toBundle, so both outputs hold the value in the same form.
            if (Parcelable.class.isAssignableFrom(EnrollmentProcess.class) || process == null) {
                savedStateHandle.set("process", (Parcelable) Parcelable.class.cast(process));
            } else if (Serializable.class.isAssignableFrom(EnrollmentProcess.class)) {
                savedStateHandle.set("process", (Serializable) Serializable.class.cast(process));
            } else {
                throw new UnsupportedOperationException(ClassNames.nameWithSuffix(EnrollmentProcess.class,
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // The result reads AuthLoadingUserConfirmationFragmentArgs{process=<value>}, and
        // StringBuilder prints "null" when no process is set.
        StringBuilder m = ClientHost.stringBuilderOf("AuthLoadingUserConfirmationFragmentArgs{process=");
        m.append(getProcess());
        m.append("}");
        return m.toString();
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(AuthLoadingUserConfirmationFragmentArgs original) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies into a new map so that setProcess on this builder leaves the original
            // arguments unchanged.
            hashMap.putAll(AuthLoadingUserConfirmationFragmentArgs.argumentsOf(original));
        }

        public Builder(EnrollmentProcess process) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The process is required, so a builder created this way always starts with it set.
            if (process != null) {
                hashMap.put("process", process);
                return;
            }
            throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
        }

        public AuthLoadingUserConfirmationFragmentArgs build() {
            // The constructor copies this map, so the builder can still be changed and reused
            // after build.
            AuthLoadingUserConfirmationFragmentArgs __result = new AuthLoadingUserConfirmationFragmentArgs((HashMap) this.arguments, 0);
            return __result;
        }

        public EnrollmentProcess getProcess() {
            return (EnrollmentProcess) this.arguments.get("process");
        }

        public Builder setProcess(EnrollmentProcess process) {
            if (process != null) {
                this.arguments.put("process", process);
                return this;
            }
            throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
        }
    }
}
