package v0

/**
 * Only MappingFunction's last kind names it, by a cast, and nothing in the tree constructs that
 * kind or says more of the class: a plain type keeps the cast.
 */
@Suppress("ClassName")
class k_2
