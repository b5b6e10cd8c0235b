/*
 * Holds fixed composable lambdas, grouped in nested objects by the widget they feed: action bar,
 * chip, play-speed picker, radio button and sleep timer. Each lambda calls a widget from this
 * package with set sample text and values, so it can be passed wherever a composable slot is
 * expected. Some lambdas build on others: lambda_3 wraps lambda_2 in an IconButton, lambda_4
 * passes lambda_3 as the bar's arrangement, and lambda_6 passes the menu of lambda_5 as trailing
 * items. Icons in the bar group use the theme's textInverse color.
 */
package com.dorvevia.ui.components.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Stop
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.core.DropDownMenu
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.MarkFinished
import com.dorvevia.ui.utils.MarkNotStarted
import com.dorvevia.ui.utils.MarkUnfinished
import com.dorvevia.ui.utils.MenuItem

public object ComposableSingletons {
  /**
   * The bar variants are a plain title, a title with an edit button, and a title with a trailing
   * status menu, alongside back, select-all and delete icon content.
   */
  public object CabBarKt {
    internal val lambda_1: @Composable () -> Unit = {
      CabBar("1 Book Selected")
    }

    internal val lambda_2: @Composable () -> Unit = {
      Icon(Icons.Filled.Edit, "Edit Note", tint = DownpourTheme.colors.textInverse)
    }

    internal val lambda_3: @Composable () -> Unit = {
      IconButton(onClick = {}, content = lambda_2)
    }

    internal val lambda_4: @Composable () -> Unit = {
      CabBar("1 Bookmark Selected", arrangement = lambda_3)
    }

    /**
     * The menu lists the three status items in this order, and any selection change is ignored.
     */
    internal val lambda_5: @Composable () -> Unit = {
      val menuItems = listOf<MenuItem>(MarkFinished, MarkUnfinished, MarkNotStarted)
      DropDownMenu(
        menuItems = menuItems,
        onSelectedChanged = { },
        iconColor = DownpourTheme.colors.textInverse
      )
    }

    internal val lambda_6: @Composable () -> Unit = {
      CabBar("1 Book Selected", trailingItems = lambda_5)
    }

    internal val lambda_7: @Composable () -> Unit = {
      Icon(Icons.Filled.ArrowBack, "Back", tint = DownpourTheme.colors.textInverse)
    }

    internal val lambda_8: @Composable () -> Unit = {
      Icon(Icons.Filled.SelectAll, "Select All", tint = DownpourTheme.colors.textInverse)
    }

    internal val lambda_9: @Composable () -> Unit = {
      Icon(Icons.Filled.Delete, "Delete Selected", tint = DownpourTheme.colors.textInverse)
    }
  }

  /**
   * These two chips share 12 dp padding and differ only in their first flag and label, "1x"
   * against "1.5x".
   */
  public object ChipKt {
    internal val lambda_1: @Composable () -> Unit = {
      BSAChip(false, Modifier.padding(12.dp), "1x")
    }

    internal val lambda_2: @Composable () -> Unit = {
      BSAChip(true, Modifier.padding(12.dp), "1.5x")
    }
  }

  public object PlaySpeedWidgetKt {
    /**
     * Passes 100 and the range 50..300 to the state holder that drives the picker.
     */
    internal val lambda_1: @Composable () -> Unit = {
      PlaySpeedPickerWidget(rememberWeightEntryState(100, 50..300))
    }
  }

  public object RadioButtonKt {
    internal val lambda_1: @Composable () -> Unit = {
      BSARadioButton(true, {}, properties = defaultRadioButtonProperties(textSize = 16))
    }
  }

  /**
   * The first three lambdas take a RowScope receiver, so their children are laid out inside the
   * row of whatever slot receives them.
   */
  public object SleepTimerWidgetKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
      Text("End of Track", style = MaterialTheme.typography.button)
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
      Text("Start", style = MaterialTheme.typography.button, color = DownpourTheme.colors.textPrimary)
      Icon(Icons.Filled.PlayArrow, "Start")
    }

    /**
     * A nested Row centers the stop icon and its label vertically, whereas lambda_2 places its
     * text and icon directly in the caller's row.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Stop, "")
        Text("Stop", style = MaterialTheme.typography.button)
      }
    }

    /**
     * The timer gets 300 within 50..600, and both its change and dismiss callbacks do nothing.
     */
    internal val lambda_4: @Composable () -> Unit = {
      SleepTimerWidget(
        rememberWeightEntryState(300, 50..600),
        onSleepTimeChange = { },
        onDismiss = { }
      )
    }
  }
}
