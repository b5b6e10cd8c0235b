/*
 * Function object that casts its argument to Statement and executes it.
 */
package app.exec

object ExecuteBlock : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        p1 as Statement
        return p1.execute()
    }
}
