/*
 * Turns a cursor into one execution step by reading rows through the mapper of a row mapping, with
 * kind choosing the shape of the result. Kinds 0 and 2 gather every row into a list, while 1 and
 * any other value expect at most one row and yield null when there is none. Kinds 0 and 1 read
 * each cursor step's Boolean value at once. Kind 2 and the rest also accept a first step that is
 * still deferred and return a deferred step wrapping it.
 */
package app.data.query

import app.exec.ExecDeferred
import app.exec.ExecResult
import app.exec.ExecStep
import app.exec.async.CursorCollect
import app.exec.async.CursorSingle
import app.exec.cursor.ExecCursor
import kotlin.jvm.functions.Function1 as UnaryFunction
import kotlin.jvm.internal.Lambda

class CursorMapper(val mapping: RowMapping<*>, val kind: Int) : Lambda<ExecStep>(1), UnaryFunction<ExecCursor, ExecStep> {
  override fun invoke(cursor: ExecCursor): ExecStep =
    when (kind) {
      0 -> {
        val out = ArrayList<Any?>()
        while (cursor.next().value as Boolean) {
          out.add(mapping.mapper.invoke(cursor))
        }
        ExecResult(out)
      }
      1 -> {
        if (!(cursor.next().value as Boolean)) {
          ExecResult(null)
        } else {
          val value = mapping.mapper.invoke(cursor)
          if (cursor.next().value as Boolean) {
            // A second successful advance means the query matched several rows, so error throws
            // IllegalStateException instead of picking one.
            error("ResultSet returned more than 1 row for $mapping")
          }
          ExecResult(value)
        }
      }
      2 -> {
        val first = cursor.next()
        if (first is ExecDeferred) {
          // The first step is deferred; the rows are collected once it completes.
          ExecDeferred(CursorCollect(first, ArrayList<Any?>(), mapping, cursor, null))
        } else if (first.value as Boolean) {
          val out = ArrayList<Any?>()
          out.add(mapping.mapper.invoke(cursor))
          while (cursor.next().value as Boolean) {
            out.add(mapping.mapper.invoke(cursor))
          }
          ExecResult(out)
        } else {
          ExecResult(ArrayList<Any?>())
        }
      }
      else -> {
        val first = cursor.next()
        if (first is ExecDeferred) {
          ExecDeferred(CursorSingle(first, mapping, cursor, null))
        } else if (!(first.value as Boolean)) {
          ExecResult(null)
        } else {
          val value = mapping.mapper.invoke(cursor)
          if (cursor.next().value as Boolean) {
            error("ResultSet returned more than 1 row for $mapping")
          }
          ExecResult(value)
        }
      }
    }
}
