/*
 * Groups static helpers for a worker pool, waits on shared state, dialog routes, layout constraint
 * arithmetic, theme rebasing, argument slots of an operation stack and property storage. Apart
 * from the reflected rebase method cached in ResourcesCompatRebase under its lock, the helpers
 * keep nothing between calls. setProperty reads its scope as the number that scopeOf derives from
 * a name. Subclasses supply the onFailed and onLoaded callbacks.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.util.TypedValue
import app.compat.ResourcesCompatRebase
import app.compat.ThemeApi29
import app.config.PropertyHost
import app.config.context.ConfigContext
import app.config.lookup.PropertyLookup
import app.functional.BinaryFunction
import app.functional.QuaternaryFunction
import app.geometry.Bounds
import app.graphics.ConstraintPacker
import app.image.ImageModel
import app.layout.Constraints
import app.layout.sizing.ConstraintsBuilder
import app.layout.sizing.PixelRounding
import app.math.RangeMath
import app.nav.NamedArgument
import app.nav.RouteGraphBuilder
import app.nav.dialog.DialogDestination
import app.nav.dialog.DialogNavigator
import app.ops.OperationStack
import app.state.EventScope
import app.state.EventScopeNode
import app.state.Phase
import app.state.SharedState
import app.state.Stateful
import app.text.OverflowMode
import app.text.TextResource
import app.ui.spec.SizeSpec
import app.ui2.RunInContextBlock
import com.dorvevia.ui.navigation.ScreenRouteDispatcher
import com.dorvevia.unlimited.R
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.coroutineContext

/**
 * Shared utilities.
 */
abstract class AppUtils {
  companion object {
    @JvmField
    var primaryImage: ImageModel? = null

    @JvmField
    var secondaryImage: ImageModel? = null

    @JvmField
    var cachedIndex: Int = -1

    /**
     * Creates a bounded thread pool.
     */
    @JvmStatic
    fun newExecutor(isCore: Boolean): java.util.concurrent.ExecutorService {
      val cores = Runtime.getRuntime().availableProcessors()
      // Keeps the pool between 2 and 4 threads: 8 cores give min(7, 4) = 4, and 2 cores give
      // max(2, 1) = 2.
      val poolSize = maxOf(2, minOf(cores - 1, 4))
      val factory =
        app.worker.WorkerThreadFactory(isCore)
      return java.util.concurrent.Executors.newFixedThreadPool(poolSize, factory)
    }

    /**
     * Waits in the [Phase.Final] pass until no change of [stateful] is active any more.
     */
    @JvmStatic
    suspend fun awaitInactive(stateful: Stateful) {
      val state = stateful as SharedState
      val current = state.owner.currentEvent.changes
      var anyActive = false
      for (i in 0 until current.size) {
        if (current[i].active) {
          anyActive = true
          break
        }
      }
      // Checks the current event first, so the method returns without suspending when nothing is
      // active.
      if (!anyActive) {
        return
      }
      while (true) {
        // Suspends until the next Final-phase event, then loops until an event arrives whose
        // changes are all inactive.
        val changes = state.awaitEvent(Phase.Final).changes
        var stillActive = false
        for (i in 0 until changes.size) {
          if (changes[i].active) {
            stillActive = true
            break
          }
        }
        if (!stillActive) {
          return
        }
      }
    }

    /**
     * Runs [block] inside [scope] with the caller's coroutine context.
     */
    @JvmStatic
    suspend fun runInContext(scope: EventScope, block: BinaryFunction) {
      // The caller's context is captured here so the block runs with it inside the scope rather
      // than with the scope's own.
      val context = coroutineContext
      (scope as EventScopeNode).runScoped(RunInContextBlock(context, block, null))
    }

    /**
     * Adds a destination for [route] to [builder]; the bits of [defaults] mark the parameters
     * left at their default values.
     */
    @JvmStatic
    fun addScreen(
      builder: RouteGraphBuilder,
      route: String,
      arguments: List<NamedArgument>?,
      enterTransition: ScreenRouteDispatcher?,
      exitTransition: ScreenRouteDispatcher?,
      content: QuaternaryFunction,
      defaults: Int,
    ) {
      // Bit 2 set means arguments are ignored, so a null list is only allowed then; otherwise the
      // !! throws.
      val args: List<NamedArgument> = if ((defaults and 2) != 0) emptyList() else arguments!!
      var enter = enterTransition
      var exit = exitTransition
      // For example, defaults = 0x18 clears both enter and exit, whatever was passed in.
      if ((defaults and 8) != 0) {
        enter = null
      }
      if ((defaults and 0x10) != 0) {
        exit = null
      }
      // Pop transitions copy the already-resolved enter and exit only when bits 0x20 and 0x40 are
      // set; otherwise they stay null.
      val popEnter = if ((defaults and 0x20) != 0) enter else null
      val popExit = if ((defaults and 0x40) != 0) exit else null
      val navigator = builder.navigatorProvider.getNavigator(DialogNavigator::class) as DialogNavigator
      val destination = DialogDestination(navigator, content)
      destination.setRoute(route)
      for (argument in args) {
        // A later argument with the same name replaces an earlier one.
        destination.arguments.put(argument.name, argument.argument)
      }
      destination.enterTransition = enter
      destination.exitTransition = exit
      destination.popEnterTransition = popEnter
      destination.popExitTransition = popExit
      builder.destinations.add(destination)
    }

    @JvmStatic
    fun toLongArray(value: Serializable?): LongArray? {
      // Widens each int into a new array. A LongArray is returned as the same instance, and null
      // or any other type gives null.
      if (value is IntArray) {
        val out = LongArray(value.size)
        for (i in value.indices) {
          out[i] = value[i].toLong()
        }
        return out
      }
      if (value is LongArray) {
        return value
      }
      return null
    }

    @JvmStatic
    fun zeroBounds(): Bounds = Bounds(0.0f, 0.0f, 0.0f, 0.0f)

    /**
     * Narrows [constraints] to a width clamped around [preferredWidth]; the width is unbounded
     * unless wrapping (or [mode] 2) applies and the incoming width is bounded.
     */
    @JvmStatic
    fun resolveConstraints(constraints: Long, wrapEnabled: Boolean, mode: Int, preferredWidth: Float): Long {
      val maxWidth: Int
      // Because && binds tighter than ||, the width is unbounded when neither wrapping nor mode 2
      // applies, or whenever the incoming width is unbounded.
      if (!wrapEnabled && !OverflowMode.sameAs(mode, 2) || !Constraints.hasBoundedWidth(constraints)) {
        maxWidth = Int.MAX_VALUE
      } else {
        maxWidth = Constraints.maxWidth(constraints)
      }
      return ConstraintsBuilder.create(
        if (Constraints.minWidth(constraints) != maxWidth) {
          RangeMath.clamp(PixelRounding.ceilToInt(preferredWidth), Constraints.minWidth(constraints), maxWidth)
        } else {
          maxWidth
        },
        Constraints.maxHeight(constraints),
        5,
      )
    }

    /**
     * Packs a size; the larger the width, the fewer bits remain for the height.
     */
    @JvmStatic
    fun boundedSize(width: Int, height: Int): Long {
      // For example, width 10000 is at least 8191 but below 32767, so height is capped at 65534.
      val min = Math.min(width, 262142)
      return ConstraintPacker.pack(
        min,
        if (min < 8191) {
          Math.min(height, 262142)
        } else if (min < 32767) {
          Math.min(height, 65534)
        } else if (min < 65535) {
          Math.min(height, 32766)
        } else {
          Math.min(height, 8190)
        },
      )
    }

    /**
     * Fixed dialog width for the current orientation, or -2 when the resource is neither a
     * dimension nor a fraction.
     */
    @JvmStatic
    fun dialogWidth(context: Context): Int {
      val displayMetrics = context.resources.displayMetrics
      // A square screen counts as landscape and uses the major width.
      val isPortrait = displayMetrics.widthPixels < displayMetrics.heightPixels
      val value = TypedValue()
      context.resources.getValue(
        if (isPortrait) R.dimen.mr_dialog_fixed_width_minor else R.dimen.mr_dialog_fixed_width_major,
        value,
        true,
      )
      val dimension: Float
      when (value.type) {
        TypedValue.TYPE_DIMENSION -> dimension = value.getDimension(displayMetrics)
        TypedValue.TYPE_FRACTION -> {
          val widthPixels = displayMetrics.widthPixels
          // A fraction resolves against the screen width for both its base and parent base.
          dimension = value.getFraction(widthPixels.toFloat(), widthPixels.toFloat())
        }
        else -> return -2
      }
      // The dimension is truncated toward zero, not rounded.
      return dimension.toInt()
    }

    @JvmStatic
    fun sizeSpecOf(value: Float): SizeSpec = SizeSpec(value)

    @JvmStatic
    fun rebaseTheme(theme: Resources.Theme) {
      val sdk = Build.VERSION.SDK_INT
      // API 29 and up rebase directly; 23 to 28 go through reflection; below 23 nothing happens.
      if (sdk >= 29) {
        ThemeApi29.rebase(theme)
      } else if (sdk >= 23) {
        synchronized(ResourcesCompatRebase.lock) {
          // The lookup runs once per process. The flag is set even when the method is missing, so
          // a failed lookup is not retried.
          if (!ResourcesCompatRebase.rebaseMethodFetched) {
            try {
              val method = Resources.Theme::class.java.getDeclaredMethod("rebase")
              ResourcesCompatRebase.rebaseMethod = method
              method.isAccessible = true
            } catch (e: NoSuchMethodException) {
              Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e)
            }
            ResourcesCompatRebase.rebaseMethodFetched = true
          }
          val method = ResourcesCompatRebase.rebaseMethod
          if (method != null) {
            try {
              method.invoke(theme)
            } catch (e: IllegalAccessException) {
              Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e)
              // Clearing the cached method makes later calls skip reflection after one failed
              // invoke.
              ResourcesCompatRebase.rebaseMethod = null
            } catch (e: InvocationTargetException) {
              Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e)
              ResourcesCompatRebase.rebaseMethod = null
            }
          }
        }
      }
    }

    @JvmStatic
    fun pushInt(stack: OperationStack, index: Int, value: Int) {
      val bit = 1 shl index
      val mask = stack.pushedIntMask
      // Each argument index of the current operation may be pushed only once, which is tracked by
      // one bit per index in the mask.
      if ((mask and bit) != 0) {
        error("Already pushed argument " + stack.currentOperation().intParamName(index))
      }
      stack.pushedIntMask = bit or mask
      // The current operation's ints occupy the last intCount slots. With intArgsSize 5, intCount
      // 2 and index 1, the value goes to slot 4.
      stack.intArgs[stack.intArgsSize - stack.currentOperation().intCount + index] = value
    }

    @JvmStatic
    fun pushObject(stack: OperationStack, index: Int, value: Any?) {
      val bit = 1 shl index
      val mask = stack.pushedObjectMask
      if ((mask and bit) != 0) {
        error("Already pushed argument " + stack.currentOperation().objectParamName(index))
      }
      stack.pushedObjectMask = bit or mask
      // Object arguments use the same last-slots layout and once-only mask as the int arguments
      // above.
      stack.objectArgs[stack.objectArgsSize - stack.currentOperation().objectCount + index] = value
    }

    /**
     * Stores a property in the given scope: 1 local, 2 context, 3 system (see [scopeOf]).
     */
    @JvmStatic
    fun setProperty(host: PropertyHost, key: String?, value: String?, scope: Int) {
      // Scope 0 has no meaning here and is rejected with a NullPointerException.
      if (scope == 0) {
        throw NullPointerException()
      }
      when (scope - 1) {
        0 -> {
          if (key != null && value != null) {
            // Local values are trimmed, and a null key or value is skipped without an error.
            host.localProperties.put(key, value.trim())
          }
        }
        1 -> {
          val context = host.configContext as ConfigContext
          if ("HOSTNAME".equals(key, ignoreCase = true)) {
            val map = context.properties
            // An existing HOSTNAME is never overwritten; any other context key is replaced.
            if (map.get("HOSTNAME") == null) {
              map.put("HOSTNAME", value)
            }
          } else {
            context.properties.put(key, value)
          }
          // The lookup is rebuilt after every context write, so it sees the new value.
          context.propertyLookup = PropertyLookup(context)
        }
        2 -> {
          try {
            System.setProperty(key, value)
          } catch (e: SecurityException) {
            // A denied system property write is reported to the host instead of propagating.
            host.addError("Failed to set system property [$key]", e)
          }
        }
      }
    }

    @JvmStatic
    fun describe(target: Any): String {
      // Anonymous classes have no simple name, so their full class name is used.
      val name = if (target.javaClass.isAnonymousClass) target.javaClass.name else target.javaClass.simpleName
      // The identity hash is written as lowercase hex, zero-padded to at least seven digits.
      val hash = String.format("%07x", System.identityHashCode(target))
      return name + "@" + hash
    }

    @JvmStatic
    fun scopeOf(name: String?): Int {
      // Matching ignores case. Null or any unrecognised name falls back to 1, local scope.
      if ("SYSTEM".equals(name, ignoreCase = true)) {
        return 3
      }
      if ("CONTEXT".equals(name, ignoreCase = true)) {
        return 2
      }
      return 1
    }
  }

  abstract fun onFailed(error: Throwable)

  abstract fun onLoaded(resource: TextResource)
}
