package P

import androidx.compose.runtime.Composer

// The composer. Callers cast to its implementation (ComposerImpl), which is internal to the
// runtime; the public Composer interface has every member they call (named beside each caller).
typealias p_2 = Composer
