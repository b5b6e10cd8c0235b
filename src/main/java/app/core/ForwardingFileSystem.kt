/*
 * Forwards each file-system call to the wrapped delegate, changing three of them. Metadata whose c
 * field is set comes back as a freshly built l_2. Directory listings come back sorted. k first
 * creates every absent ancestor directory through the delegate before passing the call on.
 */
package app.core

import cr.f0_2
import cr.h0_2
import cr.l_2
import cr.m_2
import cr.s_2
import cr.t_2
import cr.y_2

class ForwardingFileSystem(delegate: t_2) : m_2() {
  val delegate: m_2 = delegate

  override fun i(path: y_2): l_2? {
    // Metadata that has a symlink target is copied into a new instance.
    val result = delegate.i(path)
    return when {
      result != null && result.c != null -> {
        l_2(result.a, result.b, result.c, result.d, result.e, result.f, result.g, result.h)
      }
      else -> result
    }
  }

  override fun b(source: y_2, target: y_2) {
    delegate.b(source, target)
  }

  /**
   * The delegate's listing is copied into a new list so it can be sorted, which needs y_2 to be
   * Comparable; the delegate's own order is dropped.
   */
  override fun g(dir: y_2): List<y_2> {
    val result = ArrayList<y_2>()
    for (path in delegate.g(dir)) {
      result.add(path)
    }
    result.sort()
    return result
  }

  override fun c(dir: y_2) = delegate.c(dir)

  override fun j(file: y_2): s_2  = delegate.j(file)

  override fun a(file: y_2): f0_2 = delegate.a(file)

  override fun k(file: y_2): f0_2 {
    // Creates the missing parent directories, outermost first.
    val mkdirsStack = ArrayDeque<y_2>()
    var dir = file.b()
    // Climbs parent by parent until f returns true or b() returns null at the root; addFirst puts
    // the outermost missing directory first, so for /a/b/c/x with only /a present, c runs on /a/b
    // and then /a/b/c.
    while (dir != null && !f(dir)) {
      mkdirsStack.addFirst(dir)
      dir = dir.b()
    }
    for (nextDir in mkdirsStack) {
      delegate.c(nextDir)
    }
    return delegate.k(file)
  }

  override fun d(path: y_2) {
    delegate.d(path)
  }

  override fun l(file: y_2): h0_2 {
    return delegate.l(file)
  }

  fun describe(): String {
    return ForwardingFileSystem::class.simpleName + "(" + this.delegate + ")"
  }

  override fun toString(): String {
    return describe()
  }
}
