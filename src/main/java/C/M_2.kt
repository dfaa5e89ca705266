package C

/**
 * Whether touches go on to the wrapped view, as the interop filter records it on a down event
 * (FlowActionHandler kind 28): 1 not known yet, 2 dispatching, 3 not dispatching. The library's
 * own holder of this state is an anonymous object that can't be named.
 */
@Suppress("ClassName")
class M_2 {
    var a: Int = 1
}
