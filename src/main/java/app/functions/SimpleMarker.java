/*
 * Empty sub-interface of LambdaHolder that declares no members of its own.
 */
package app.functions;

import functional.LambdaHolder;

public interface SimpleMarker extends LambdaHolder {
    // No methods
}
