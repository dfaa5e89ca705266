package G0

/**
 * The error a state mapping throws for a state it has no screen for (AnimatedTransitionLambda
 * kinds 5 and 7 construct kind 0): a when that matched no branch.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
class f_2(kind: Int) : NoWhenBranchMatchedException()
