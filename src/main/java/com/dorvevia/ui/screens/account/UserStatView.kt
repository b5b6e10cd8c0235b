/*
 * Renders a weekly listening-statistics screen from one UserBookPlayTimeStats value. The top card
 * shows a column chart of daily play time, restyled by ChartStyleProvider, with a total and
 * average summary below it. The lower card is a lazily built list of books, each with its cover,
 * its title and its own weekly total and daily average. Bottom-axis labels come from
 * getLast7DayShortNames each time they are read. Every per-day average here is the weekly total
 * divided by seven.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.theme.Gray700
import com.dorvevia.unlimited.R

import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.component.lineComponent
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.entry.entryModelOf

import com.soywiz.klock.DateTime
import com.soywiz.klock.DayOfWeek

import model.RecentlyPlayedBook
import model.UserBookPlayTimeStats

import app.playback2.PlayTime
import app.playback2.TimeFormat

/**
 * Computed on each read, so the labels follow the day the chart is drawn on. Index 0 is six days
 * ago and index 6 is today.
 */
private val labels: List<String> get() = getLast7DayShortNames()

/**
 * Turns a bottom-axis x value into a day label by truncating it to an index into labels.
 * entryModelOf places the n-th total at x = n, so x 0 gets the label from six days ago and x 6
 * gets today's. The model must therefore hold no more than seven totals.
 */
private val axisValueFormatter =
  AxisValueFormatter<AxisPosition.Horizontal.Bottom> { value, _ ->
    labels[value.toInt()]
  }

/**
 * Vertical-axis values are treated as play time and formatted with PlayTime in the short hour
 * form.
 */
private val verticalAxisFormatter =
  AxisValueFormatter<AxisPosition.Vertical.Start> { value, _ ->
    PlayTime(value.toDouble())
      .format(TimeFormat.HOUR_SHORT_FORM)
  }

/**
 * Builds the full screen: the chart card takes 55% of the padded height, then a 24dp gap, then the
 * books list fills what remains.
 */
@Composable
fun UserStatView(
  userBookPlayTimeStats: UserBookPlayTimeStats,
) {
  // Spreads the list into vararg form, so each total becomes one column whose x is its list index.
  val totals = entryModelOf(*userBookPlayTimeStats.totals.toTypedArray())

  // The outer background follows the system dark-mode setting, not a DownpourTheme colour.
  val background = if (isSystemInDarkTheme()) Gray700 else Color.White
  val modifier = Modifier
    .background(background)
    .fillMaxSize()
    .padding(
      start = 8.dp,
      top = 20.dp,
      end = 8.dp,
    )

  Column(
    modifier = modifier,
  ) {
    // clip comes before background so that the background is drawn inside the rounded corners; in
    // the other order the corners would stay square.
    Column(
      modifier = Modifier
        .clip(RoundedCornerShape(6.dp))
        .background(
          DownpourTheme
            .colors
            .uiBackground
        )
        .fillMaxHeight(fraction = 0.55f)
        .fillMaxWidth(fraction = 1f)
        .padding(top = 6.dp),
    ) {
      UserStatHeader(
        title = "Play Time This Week",
        modifier = Modifier.padding(
          start = 8.dp,
          bottom = 10.dp,
        )
      )
      // The Chart must sit inside ChartStyleProvider, because the column and axis styling it reads
      // comes from the style provided there.
      ChartStyleProvider {
        Chart(
          chart = columnChart(),
          model = totals,
          modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .fillMaxHeight(fraction = 0.8f),
          startAxis = rememberStartAxis(
            valueFormatter = verticalAxisFormatter,
            itemPlacer = remember {
              // remember keeps one item placer across recompositions; it limits the vertical axis
              // to at most two labels.
              AxisItemPlacer.Vertical.default(maxItemCount = 2)
            },
          ),
          bottomAxis = rememberBottomAxis(
            valueFormatter = axisValueFormatter,
          ),
        )
      }

      // The summary takes totalPlayTimeThisWeek from the stats rather than summing the chart
      // totals, so the two come from separate fields.
      BarChartPlayTimeSummary(
        totalPlayTime = userBookPlayTimeStats.totalPlayTimeThisWeek
      )
    }

    Spacer(modifier = Modifier.height(height = 24.dp))

    // Placed after the spacer, this card's fillMaxSize takes all the height left in the outer
    // Column.
    BooksPlayedListSelection(
      statsData = userBookPlayTimeStats,
    )
  }
}

@Composable
fun UserStatHeader(
  title: String,
  modifier: Modifier = Modifier,
) {
  Text(
    text = title,
    modifier = modifier,
    color = DownpourTheme
      .colors
      .textPrimary,
    style = MaterialTheme.typography.h5,
  )
}

/**
 * Draws a rounded card with a header and a LazyColumn holding one row per recently played book; a
 * divider follows every row, including the last.
 */
@Composable
fun BooksPlayedListSelection(
  statsData: UserBookPlayTimeStats,
) {
  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .clip(RoundedCornerShape(6.dp))
        .background(
          color =
            DownpourTheme
              .colors
              .uiBackground,
        )
        .padding(horizontal = 8.dp, vertical = 8.dp),
  ) {
    UserStatHeader(
      title = "Books Played",
    )
    LazyColumn {
      // No key is given, so rows are identified by their position in recentlyPlayedBooks. An empty
      // list shows only the header.
      items(
        items =
          statsData.recentlyPlayedBooks
      ) { book: RecentlyPlayedBook ->
        UserStatPlayTimeBookListItem(
          book = book
        )

        // Dividers use iconSecondary at 20% alpha and a 0.75dp height, inset 8dp on each side.
        Divider(
          color = DownpourTheme
            .colors
            .iconSecondary
            .copy(alpha = 0.2f),
          modifier =
            Modifier
              .height(0.75.dp)
              .padding(
                start = 8.dp,
                end = 8.dp,
              ),
        )
      }
    }
  }
}

/**
 * Lays out one book row in this order: cover image, title with the two value labels, a thin
 * vertical divider, then the matching values.
 */
@Composable
fun UserStatPlayTimeBookListItem(
  book: RecentlyPlayedBook,
) {
  Row(
    modifier =
      Modifier
        .padding(vertical = 12.dp)
        .fillMaxWidth(fraction = 1f),
  ) {
    UserStatBookImage(book.imageUrl)
    UserStatBookInfo(book.title)

    Divider(
      color =
        DownpourTheme
          .colors
          .iconSecondary,
      modifier =
        Modifier
          .fillMaxHeight(fraction = 1f)
          .width(0.75.dp)
          .padding(
            start = 8.dp,
            end = 8.dp,
          ),
    )

    UserStatBookPlayTimeData(
      book.totalPlayTime,
    )
  }
}

/**
 * Loads the cover through Coil with a crossfade. The painter is remembered, so it persists across
 * recompositions. The 60dp box includes the 8dp top padding.
 */
@Composable
fun UserStatBookImage(imageUrl: String) {
  val painter = rememberAsyncImagePainter(
    ImageRequest.Builder(LocalContext.current)
      .data(imageUrl)
      .crossfade(true)
      .build()
  )
  Image(
    painter = painter,
    contentDescription =
      "Book Image",
    modifier =
      Modifier
        .size(60.dp)
        .padding(
          top = 8.dp,
        )
        .aspectRatio(1f),
  )
}

@Composable
fun UserStatBookInfo(bookTitle: String) {
  // Takes 70% of the row width, leaving the rest for the divider and the values column.
  Column(
    modifier =
      Modifier
        .fillMaxWidth(fraction = 0.7f)
        .padding(
          start = 14.dp,
          end = 8.dp,
        ),
  ) {
    // maxLines = 1 keeps long titles on a single line, so the two labels below stay in fixed
    // positions.
    Text(
      text =
        bookTitle,
      color =
        DownpourTheme
          .colors
          .textPrimary,
      maxLines = 1,
      style =
        MaterialTheme
          .typography
          .subtitle1,
    )

    // This label and the next pair up with the two values in UserStatBookPlayTimeData, in the same
    // order.
    Text(
      text =
        "Avg Time Per Day",
      modifier =
        Modifier.padding(
          top = 8.dp,
        ),
      color =
        DownpourTheme
          .colors
          .textPrimary,
      style =
        MaterialTheme
          .typography
          .subtitle2,
    )

    Text(
      text = "Total Playtime This Week",
      modifier =
        Modifier.padding(
          top = 8.dp,
        ),
      color =
        DownpourTheme
          .colors
          .textPrimary,
      style =
        MaterialTheme
          .typography
          .subtitle2,
    )
  }
}

/**
 * Shows the book's daily average and weekly total in the hour-minute short form. The average is
 * always the total over seven, whatever the number of days actually played; for example, 7000.0
 * formats as PlayTime(1000.0).
 */
@Composable
fun UserStatBookPlayTimeData(totalPlayTime: Double) {
  val averagePerDay = PlayTime(totalPlayTime / 7)
    .format(TimeFormat.HOUR_MINUTE_SHORT_FORM)
  val total = PlayTime(totalPlayTime)
    .format(TimeFormat.HOUR_MINUTE_SHORT_FORM)

  Column(
    modifier =
      Modifier
        .padding(
          start = 6.dp,
          end = 6.dp,
        ),
  ) {
    // The 24dp top padding pushes this value below the height of the title, so the two values sit
    // beside the two labels.
    Text(
      text = averagePerDay,
      modifier =
        Modifier.padding(
          top = 24.dp,
        ),
      style =
        MaterialTheme
          .typography
          .subtitle2,
      color =
        DownpourTheme
          .colors
          .secondaryButtonBackground,
    )

    Text(
      text = total,
      modifier =
        Modifier.padding(
          top = 8.dp,
        ),
      style =
        MaterialTheme
          .typography
          .subtitle2,
      color =
        DownpourTheme
          .colors
          .primary,
    )
  }
}

/**
 * Shows the weekly total and its seven-day average in the long hour-minute form, side by side
 * beneath the chart.
 */
@Composable
fun BarChartPlayTimeSummary(totalPlayTime: Double) {
  val total = PlayTime(totalPlayTime)
    .format(TimeFormat.HOUR_MINUTE_LONG_FORM)
  val average = PlayTime(totalPlayTime / 7)
    .format(TimeFormat.HOUR_MINUTE_LONG_FORM)

  // SpaceEvenly spreads the two columns apart; the second column aligns its text to the end, so
  // its label and value are right-aligned.
  Row(
    modifier =
      Modifier
        .fillMaxWidth(fraction = 1f)
        .padding(
          start = 16.dp,
          top = 16.dp,
          end = 8.dp,
        ),
    horizontalArrangement =
      Arrangement
        .SpaceEvenly,
    verticalAlignment =
      Alignment.CenterVertically,
  ) {
    Column {
      Text(
        text =
          "Total play time",
        modifier =
          Modifier.padding(
            bottom = 3.dp
          ),
        style =
          MaterialTheme
            .typography
            .body1,
        color =
          DownpourTheme
            .colors
            .textPrimary,
      )

      Text(
        text = total,
        style =
          MaterialTheme
            .typography
            .body1,
        color =
          DownpourTheme
            .colors
            .primary,
      )
    }

    Column(
      horizontalAlignment =
        Alignment.End,
    ) {
      Text(
        text =
          "Average play time",
        modifier =
          Modifier.padding(
            bottom = 3.dp
          ),
        style =
          MaterialTheme
            .typography
            .body1,
        color =
          DownpourTheme
            .colors
            .textPrimary,
      )

      Text(
        text = average,
        style =
          MaterialTheme
            .typography
            .body1,
        color =
          DownpourTheme
            .colors
            .secondaryButtonBackground,
      )
    }
  }
}

/**
 * Takes the current chart style and gives the axes theme colours and the app font. It also
 * replaces every column with a primary-coloured component. The result is provided only to content,
 * so charts outside this wrapper keep the original style.
 */
@Composable
private fun ChartStyleProvider(
  content: @Composable () -> Unit,
) {
  val context =
    LocalContext.current

  val originalChartStyle = currentChartStyle

  // ResourcesCompat.getFont returns null if the font cannot be loaded, and the !! then throws
  // during composition.
  val axis = currentChartStyle.axis.copy(
    axisLabelColor = DownpourTheme
      .colors
      .textSecondary,
    axisLineColor = DownpourTheme
      .colors
      .textSecondary,
    axisLabelTypeface = ResourcesCompat.getFont(
      context, R.font.mute_regular
    )!!,
    axisGuidelineColor = DownpourTheme
      .colors
      .textSecondary
      .copy(alpha = 0.12f),
  )

  val originalColumnChart = currentChartStyle.columnChart
  // Each column is redrawn in the primary colour at 1.5 times its width.
  val columns = currentChartStyle.columnChart.columns.map { originalColumn ->
    lineComponent(
      color = DownpourTheme
        .colors
        .primary,
      thickness = (originalColumn.thicknessDp * 1.5f).dp,
      shape = originalColumn.shape,
      dynamicShader = null,
      margins = originalColumn.margins,
    )
  }

  // copy keeps every other field of the original style and replaces only the axis and the
  // column-chart columns.
  ProvideChartStyle(
    chartStyle = originalChartStyle.copy(
      axis = axis,
      columnChart = originalColumnChart.copy(
        columns = columns,
      ),
    ),
    content = content,
  )
}

/**
 * Preview of the books list only: totals is empty and the image URLs are blank, so no chart is
 * drawn and the covers load nothing.
 */
@Composable
fun UserStatsPreview() {
  DownpourTheme {
    BooksPlayedListSelection(
      statsData = UserBookPlayTimeStats(
        totals = emptyList(),
        recentlyPlayedBooks = listOf(
          RecentlyPlayedBook(
            bookId = "1", totals = emptyList(), lastPlayed = "",
            title = "Lord of the Rings",
            imageUrl = "",
            totalPlayTime = 31536000.0
          ),
          RecentlyPlayedBook(
            bookId = "2", totals = emptyList(), lastPlayed = "",
            title = "Glass Castle",
            imageUrl = "",
            totalPlayTime = 94608000.0
          )
        ),
        totalPlayTimeThisWeek = 94608000.0
      )
    )
  }
}

// Three-letter names of the last seven days in local time, oldest first and ending with today.
fun getLast7DayShortNames(): List<String> {
  // Local time decides which day counts as today.
  val now = DateTime.nowLocal()
  val days = DayOfWeek.values()
  val names = ArrayList<String>()
  for (i in 0 until 7) {
    // Steps back i days from today; adding 7 before % 7 keeps the index non-negative. Example: if
    // today has index0 2 and i is 3, (2 - 3 + 7) % 7 = 6.
    val day = days[(now.dayOfWeek.index0 - i + 7) % 7]
    // The list is Sunday-first, matching the index0 order used on the next step, and is rebuilt on
    // every pass of the loop.
    val shortNames = listOf(
      "Sunday",
      "Monday",
      "Tuesday",
      "Wednesday",
      "Thursday",
      "Friday",
      "Saturday",
    ).map { it.substring(0, 3) }
    names.add(shortNames[day.index0])
  }
  // The loop adds today first and goes backwards, so reversing puts the oldest day at index 0 and
  // today at index 6.
  return names.reversed()
}
