/*
 * Keeps one mutable palette for the UI: 26 colours plus a dark flag, each in its own Compose
 * MutableState, so a composable that reads a colour is recomposed when that colour changes and not
 * when another one does. Values come in through the constructor and are read through getX() or the
 * matching properties. They change in place either through setButtonPrimaryColor or all at once
 * through update(), which copies every value from another instance through the private setters.
 * copy() goes the other way and builds a separate instance with fresh state, so the two never
 * share writes.
 */
package com.dorvevia.ui.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

// Every color is held in snapshot state so that update() recomposes its readers.
@Stable
class DownpourColors(
  primary: Color, accentColor: Color, iconPrimary: Color = primary, iconSecondary: Color,
  textPrimary: Color, textSecondary: Color, textInverse: Color, border: Color,
  buttonPrimaryColor: Color, borderLight: Color, ratingStar: Color,
  uiBackground: Color, uiBackgroundAccent: Color, uiBackgroundAux: Color,
  uiBackgroundDark: Color, uiBackgroundExtraDark: Color, playButtonIcon: Color,
  persistentPlayBarIcon: Color, actionButtonBackground: Color, secondaryButtonBackground: Color,
  tertiaryButtonBackground: Color = textInverse, tertiaryButtonContent: Color, error: Color,
  darkBrown: Color, lightBrown: Color, inWishlist: Color = error, isDark: Boolean
) {
  /**
   * Holds buttonPrimaryColor; unlike every other state here it also has a public setter, so it can
   * change without a whole update().
   */
  private val buttonPrimaryColorDelegate: MutableState<Color>
  private val primaryDelegate: MutableState<Color>
  private val accentColorDelegate: MutableState<Color>
  private val iconPrimaryDelegate: MutableState<Color>
  private val iconSecondaryDelegate: MutableState<Color>
  private val textPrimaryDelegate: MutableState<Color>
  private val textSecondaryDelegate: MutableState<Color>
  private val textInverseDelegate: MutableState<Color>
  private val borderDelegate: MutableState<Color>
  private val borderLightDelegate: MutableState<Color>
  private val ratingStarDelegate: MutableState<Color>
  private val uiBackgroundDelegate: MutableState<Color>
  private val uiBackgroundAccentDelegate: MutableState<Color>
  private val uiBackgroundAuxDelegate: MutableState<Color>
  private val uiBackgroundDarkDelegate: MutableState<Color>
  private val uiBackgroundExtraDarkDelegate: MutableState<Color>
  private val playButtonIconDelegate: MutableState<Color>
  private val persistentPlayBarIconDelegate: MutableState<Color>
  private val actionButtonBackgroundDelegate: MutableState<Color>
  private val secondaryButtonBackgroundDelegate: MutableState<Color>
  private val tertiaryButtonBackgroundDelegate: MutableState<Color>
  private val tertiaryButtonContentDelegate: MutableState<Color>
  private val errorDelegate: MutableState<Color>
  private val inWishlistDelegate: MutableState<Color>
  private val darkBrownDelegate: MutableState<Color>
  private val lightBrownDelegate: MutableState<Color>
  /**
   * Boolean rather than Color but kept in state the same way, so a read of isDark() is tracked
   * like any colour read.
   */
  private val isDarkDelegate: MutableState<Boolean>

  /**
   * Each argument seeds its own state exactly once. The constructor defaults (iconPrimary =
   * primary, tertiaryButtonBackground = textInverse, inWishlist = error) are resolved before this
   * point, so the states are independent afterwards: a later write to primary does not move
   * iconPrimary with it. structuralEqualityPolicy treats a write of an equal value as no change,
   * so writing a colour identical to the current one invalidates no reader.
   */
  init {
    // buttonPrimaryColor's state is created first although it is the ninth constructor parameter;
    // the order of these assignments has no effect because none of them reads another state.
    this.buttonPrimaryColorDelegate = mutableStateOf(buttonPrimaryColor, structuralEqualityPolicy())
    this.primaryDelegate = mutableStateOf(primary, structuralEqualityPolicy())
    this.accentColorDelegate = mutableStateOf(accentColor, structuralEqualityPolicy())
    this.iconPrimaryDelegate = mutableStateOf(iconPrimary, structuralEqualityPolicy())
    this.iconSecondaryDelegate = mutableStateOf(iconSecondary, structuralEqualityPolicy())
    this.textPrimaryDelegate = mutableStateOf(textPrimary, structuralEqualityPolicy())
    this.textSecondaryDelegate = mutableStateOf(textSecondary, structuralEqualityPolicy())
    this.textInverseDelegate = mutableStateOf(textInverse, structuralEqualityPolicy())
    this.borderDelegate = mutableStateOf(border, structuralEqualityPolicy())
    this.borderLightDelegate = mutableStateOf(borderLight, structuralEqualityPolicy())
    this.ratingStarDelegate = mutableStateOf(ratingStar, structuralEqualityPolicy())
    this.uiBackgroundDelegate = mutableStateOf(uiBackground, structuralEqualityPolicy())
    this.uiBackgroundAccentDelegate = mutableStateOf(uiBackgroundAccent, structuralEqualityPolicy())
    this.uiBackgroundAuxDelegate = mutableStateOf(uiBackgroundAux, structuralEqualityPolicy())
    this.uiBackgroundDarkDelegate = mutableStateOf(uiBackgroundDark, structuralEqualityPolicy())
    this.uiBackgroundExtraDarkDelegate = mutableStateOf(uiBackgroundExtraDark, structuralEqualityPolicy())
    this.playButtonIconDelegate = mutableStateOf(playButtonIcon, structuralEqualityPolicy())
    this.persistentPlayBarIconDelegate = mutableStateOf(persistentPlayBarIcon, structuralEqualityPolicy())
    this.actionButtonBackgroundDelegate = mutableStateOf(actionButtonBackground, structuralEqualityPolicy())
    this.secondaryButtonBackgroundDelegate = mutableStateOf(secondaryButtonBackground, structuralEqualityPolicy())
    this.tertiaryButtonBackgroundDelegate = mutableStateOf(tertiaryButtonBackground, structuralEqualityPolicy())
    this.tertiaryButtonContentDelegate = mutableStateOf(tertiaryButtonContent, structuralEqualityPolicy())
    this.errorDelegate = mutableStateOf(error, structuralEqualityPolicy())
    this.inWishlistDelegate = mutableStateOf(inWishlist, structuralEqualityPolicy())
    this.darkBrownDelegate = mutableStateOf(darkBrown, structuralEqualityPolicy())
    this.lightBrownDelegate = mutableStateOf(lightBrown, structuralEqualityPolicy())
    this.isDarkDelegate = mutableStateOf(isDark, structuralEqualityPolicy())
  }

  /**
   * Reading .value during composition records this state as a dependency of the caller; every
   * getter below works the same way, and outside composition it just returns the current snapshot
   * value.
   */
  fun getPrimary(): Color {
    val priValue = primaryDelegate.value
    return priValue
  }

  fun getAccentColor(): Color {
    val accentValue = accentColorDelegate.value
    return accentValue
  }

  fun getIconPrimary(): Color {
    val iconPriValue = iconPrimaryDelegate.value
    return iconPriValue
  }

  fun getIconSecondary(): Color {
    val iconSecValue = iconSecondaryDelegate.value
    return iconSecValue
  }

  fun getTextPrimary(): Color {
    val txtPriValue = textPrimaryDelegate.value
    return txtPriValue
  }

  fun getTextSecondary(): Color {
    val txtSecValue = textSecondaryDelegate.value
    return txtSecValue
  }

  fun getTextInverse(): Color {
    val txtInverseValue = textInverseDelegate.value
    return txtInverseValue
  }

  fun getBorder(): Color {
    val borderValue = borderDelegate.value
    return borderValue
  }

  fun getButtonPrimaryColor(): Color {
    val btnPriValue = buttonPrimaryColorDelegate.value
    return btnPriValue
  }

  /**
   * Writes in place: every reader of this instance sees the new colour, while instances made
   * earlier by copy() keep theirs. Because of the equality policy, setting the colour it already
   * has triggers no recomposition.
   */
  fun setButtonPrimaryColor(color: Color) {
    this.buttonPrimaryColorDelegate.value = color
  }

  fun getBorderLight(): Color {
    val brdrLightValue = borderLightDelegate.value
    return brdrLightValue
  }

  fun getRatingStar(): Color {
    val rtngStarValue = ratingStarDelegate.value
    return rtngStarValue
  }

  fun getUiBackground(): Color {
    val uiBkgndValue = uiBackgroundDelegate.value
    return uiBkgndValue
  }

  fun getUiBackgroundAccent(): Color {
    val uiBkgndAccfnValue = uiBackgroundAccentDelegate.value
    return uiBkgndAccfnValue
  }

  fun getUiBackgroundAux(): Color {
    val uiBkgndAuxdValue = uiBackgroundAuxDelegate.value
    return uiBkgndAuxdValue
  }

  fun getUiBackgroundDark(): Color {
    val uiBkgndDarkValue = uiBackgroundDarkDelegate.value
    return uiBkgndDarkValue
  }

  fun getUiBackgroundExtraDark(): Color {
    val uiBkgndXtraDarkValue = uiBackgroundExtraDarkDelegate.value
    return uiBkgndXtraDarkValue
  }

  fun getPlayButtonIcon(): Color {
    val pbBtnIcnValue = playButtonIconDelegate.value
    return pbBtnIcnValue
  }

  fun getPersistentPlayBarIcon(): Color {
    val persistPbBarValue = persistentPlayBarIconDelegate.value
    return persistPbBarValue
  }

  fun getActionButtonBackground(): Color {
    val actnBtnBkgndValue = actionButtonBackgroundDelegate.value
    return actnBtnBkgndValue
  }

  fun getSecondaryButtonBackground(): Color {
    val sndryBtnDelegate = secondaryButtonBackgroundDelegate.value
    return sndryBtnDelegate
  }

  fun getTertiaryButtonBackground(): Color {
    val tryBtnBkgndValue = tertiaryButtonBackgroundDelegate.value
    return tryBtnBkgndValue
  }

  fun getTertiaryButtonContent(): Color {
    val tryBtnContentValue = tertiaryButtonContentDelegate.value
    return tryBtnContentValue
  }

  fun getError(): Color {
    val errCClrValue = errorDelegate.value
    return errCClrValue
  }

  fun getInWishlist(): Color {
    val inWishlistValue = inWishlistDelegate.value
    return inWishlistValue
  }

  fun getDarkBrown(): Color {
    val darkBrwnValue = darkBrownDelegate.value
    return darkBrwnValue
  }

  fun getLightBrown(): Color {
    val lightBrwnValue = lightBrownDelegate.value
    return lightBrwnValue
  }

  /**
   * Same read tracking as the colour getters; copy() calls it as this.isDark() because its own
   * parameter named isDark hides the method inside the default expressions.
   */
  fun isDark(): Boolean {
    return isDarkDelegate.value
  }

  /**
   * The setters from here on are private and, in the shown code, only update() calls them, so code
   * outside the class can change these colours only by passing a whole palette to update().
   */
  private fun setAccentColor(color: Color) {
    this.accentColorDelegate.value = color
  }

  private fun setActionButtonBackground(color: Color) {
    this.actionButtonBackgroundDelegate.value = color
  }

  private fun setBorder(color: Color) {
    this.borderDelegate.value = color
  }

  private fun setBorderLight(color: Color) {
    this.borderLightDelegate.value = color
  }

  /**
   * As with the colour setters, writing the flag it already holds is dropped by the equality
   * policy, so readers of isDark() recompose only when the flag actually flips.
   */
  private fun setDark(dark: Boolean) {
    this.isDarkDelegate.value = dark
  }

  private fun setDarkBrown(color: Color) {
    this.darkBrownDelegate.value = color
  }

  private fun setError(color: Color) {
    this.errorDelegate.value = color
  }

  private fun setIconPrimary(color: Color) {
    this.iconPrimaryDelegate.value = color
  }

  private fun setIconSecondary(color: Color) {
    this.iconSecondaryDelegate.value = color
  }

  private fun setInWishlist(color: Color) {
    this.inWishlistDelegate.value = color
  }

  private fun setLightBrown(color: Color) {
    this.lightBrownDelegate.value = color
  }

  private fun setPersistentPlayBarIcon(color: Color) {
    this.persistentPlayBarIconDelegate.value = color
  }

  private fun setPlayButtonIcon(color: Color) {
    this.playButtonIconDelegate.value = color
  }

  /**
   * Changing primary leaves iconPrimary untouched even when iconPrimary started out equal to it
   * through the constructor default; update() writes both from its argument anyway.
   */
  private fun setPrimary(color: Color) {
    this.primaryDelegate.value = color
  }

  private fun setRatingStar(color: Color) {
    this.ratingStarDelegate.value = color
  }

  private fun setSecondaryButtonBackground(color: Color) {
    this.secondaryButtonBackgroundDelegate.value = color
  }

  private fun setTertiaryButtonBackground(color: Color) {
    this.tertiaryButtonBackgroundDelegate.value = color
  }

  private fun setTertiaryButtonContent(color: Color) {
    this.tertiaryButtonContentDelegate.value = color
  }

  private fun setTextInverse(color: Color) {
    this.textInverseDelegate.value = color
  }

  private fun setTextPrimary(color: Color) {
    this.textPrimaryDelegate.value = color
  }

  private fun setTextSecondary(color: Color) {
    this.textSecondaryDelegate.value = color
  }

  private fun setUiBackground(color: Color) {
    this.uiBackgroundDelegate.value = color
  }

  private fun setUiBackgroundAccent(color: Color) {
    this.uiBackgroundAccentDelegate.value = color
  }

  private fun setUiBackgroundAux(color: Color) {
    this.uiBackgroundAuxDelegate.value = color
  }

  private fun setUiBackgroundDark(color: Color) {
    this.uiBackgroundDarkDelegate.value = color
  }

  private fun setUiBackgroundExtraDark(color: Color) {
    this.uiBackgroundExtraDarkDelegate.value = color
  }

  /**
   * Every default reads the current state at call time, so copy() with no arguments yields a new
   * instance equal in value but holding its own MutableStates. Because each default is passed
   * explicitly, the constructor's own defaults never apply here: copy(primary = Blue300) changes
   * primary alone, and iconPrimary keeps its old value rather than following the new primary.
   */
  fun copy(primary: Color = getPrimary(), accentColor: Color = getAccentColor(), iconPrimary: Color = getIconPrimary(), iconSecondary: Color = getIconSecondary(), textPrimary: Color = getTextPrimary(), textSecondary: Color = getTextSecondary(), textInverse: Color = getTextInverse(),
            border: Color = getBorder(), buttonPrimaryColor: Color = getButtonPrimaryColor(), borderLight: Color = getBorderLight(), ratingStar: Color = getRatingStar(), uiBackground: Color = getUiBackground(), uiBackgroundAccent: Color = getUiBackgroundAccent(),
            uiBackgroundAux: Color = getUiBackgroundAux(), uiBackgroundDark: Color = getUiBackgroundDark(), uiBackgroundExtraDark: Color = getUiBackgroundExtraDark(), playButtonIcon: Color = getPlayButtonIcon(), persistentPlayBarIcon: Color = getPersistentPlayBarIcon(),
            actionButtonBackground: Color = getActionButtonBackground(), secondaryButtonBackground: Color = getSecondaryButtonBackground(), tertiaryButtonBackground: Color = getTertiaryButtonBackground(),
            tertiaryButtonContent: Color = getTertiaryButtonContent(), error: Color = getError(), darkBrown: Color = getDarkBrown(), lightBrown: Color = getLightBrown(), inWishlist: Color = getInWishlist(),
            isDark: Boolean = this.isDark()): DownpourColors {
    // Arguments go positionally in the constructor's parameter order, ending with isDark, so
    // adding or moving a constructor parameter needs the same change here; a swap between two
    // Color slots would still compile.
    return DownpourColors(primary, accentColor, iconPrimary, iconSecondary, textPrimary, textSecondary, textInverse, border, buttonPrimaryColor, borderLight, ratingStar, uiBackground,
                          uiBackgroundAccent, uiBackgroundAux, uiBackgroundDark, uiBackgroundExtraDark, playButtonIcon, persistentPlayBarIcon, actionButtonBackground,
                          secondaryButtonBackground, tertiaryButtonBackground, tertiaryButtonContent, error, darkBrown, lightBrown, inWishlist, isDark)
  }

  /**
   * Copies all 27 values from other into this instance's existing states instead of replacing the
   * object, so whoever holds this instance keeps the same reference and only composables reading a
   * colour that actually differs recompose. Example: if other differs only in primary, 26 of the
   * writes store equal values and invalidate nothing; update(this) invalidates nothing at all. No
   * setter reads another state, so the order of the writes does not change the result, and other
   * is only read, never changed.
   */
  fun update(other: DownpourColors) {
    setPrimary(other.getPrimary())
    setAccentColor(other.getAccentColor())
    setIconPrimary(other.getIconPrimary())
    setIconSecondary(other.getIconSecondary())
    setTextPrimary(other.getTextPrimary())
    setTextSecondary(other.getTextSecondary())
    setTextInverse(other.getTextInverse())
    setBorder(other.getBorder())
    this.setButtonPrimaryColor(other.getButtonPrimaryColor())
    setBorderLight(other.getBorderLight())
    setRatingStar(other.getRatingStar())
    setUiBackground(other.getUiBackground())
    setUiBackgroundAccent(other.getUiBackgroundAccent())
    setUiBackgroundAux(other.getUiBackgroundAux())
    setUiBackgroundDark(other.getUiBackgroundDark())
    setUiBackgroundExtraDark(other.getUiBackgroundExtraDark())
    setPlayButtonIcon(other.getPlayButtonIcon())
    setPersistentPlayBarIcon(other.getPersistentPlayBarIcon())
    setActionButtonBackground(other.getActionButtonBackground())
    setSecondaryButtonBackground(other.getSecondaryButtonBackground())
    setTertiaryButtonBackground(other.getTertiaryButtonBackground())
    setTertiaryButtonContent(other.getTertiaryButtonContent())
    setError(other.getError())
    setInWishlist(other.getInWishlist())
    this.setDark(other.isDark())
    setDarkBrown(other.getDarkBrown())
    setLightBrown(other.getLightBrown())
  }

  // The same colours as properties, the form the composables read (`DownpourTheme.colors.textPrimary`).
  // Their JVM getters carry other names, as getX() above already holds the plain ones.
  val primary: Color @JvmName("primaryValue") get() = getPrimary()
  /**
   * Each property calls its getter on every access rather than caching a value, so reading
   * accentColor in a composable subscribes to the same state as getAccentColor() and sees changes
   * made by update().
   */
  val accentColor: Color @JvmName("accentColorValue") get() = getAccentColor()
  val iconPrimary: Color @JvmName("iconPrimaryValue") get() = getIconPrimary()
  val iconSecondary: Color @JvmName("iconSecondaryValue") get() = getIconSecondary()
  val textPrimary: Color @JvmName("textPrimaryValue") get() = getTextPrimary()
  val textSecondary: Color @JvmName("textSecondaryValue") get() = getTextSecondary()
  val textInverse: Color @JvmName("textInverseValue") get() = getTextInverse()
  val border: Color @JvmName("borderValue") get() = getBorder()
  val buttonPrimaryColor: Color @JvmName("buttonPrimaryColorValue") get() = getButtonPrimaryColor()
  val borderLight: Color @JvmName("borderLightValue") get() = getBorderLight()
  val ratingStar: Color @JvmName("ratingStarValue") get() = getRatingStar()
  val uiBackground: Color @JvmName("uiBackgroundValue") get() = getUiBackground()
  val uiBackgroundAccent: Color @JvmName("uiBackgroundAccentValue") get() = getUiBackgroundAccent()
  val uiBackgroundAux: Color @JvmName("uiBackgroundAuxValue") get() = getUiBackgroundAux()
  val uiBackgroundDark: Color @JvmName("uiBackgroundDarkValue") get() = getUiBackgroundDark()
  val uiBackgroundExtraDark: Color @JvmName("uiBackgroundExtraDarkValue") get() = getUiBackgroundExtraDark()
  val playButtonIcon: Color @JvmName("playButtonIconValue") get() = getPlayButtonIcon()
  val persistentPlayBarIcon: Color @JvmName("persistentPlayBarIconValue") get() = getPersistentPlayBarIcon()
  val actionButtonBackground: Color @JvmName("actionButtonBackgroundValue") get() = getActionButtonBackground()
  val secondaryButtonBackground: Color @JvmName("secondaryButtonBackgroundValue") get() = getSecondaryButtonBackground()
  val tertiaryButtonBackground: Color @JvmName("tertiaryButtonBackgroundValue") get() = getTertiaryButtonBackground()
  val tertiaryButtonContent: Color @JvmName("tertiaryButtonContentValue") get() = getTertiaryButtonContent()
  val error: Color @JvmName("errorValue") get() = getError()
  val inWishlist: Color @JvmName("inWishlistValue") get() = getInWishlist()
  val darkBrown: Color @JvmName("darkBrownValue") get() = getDarkBrown()
  /**
   * That makes 26 read-only properties, one per colour state; the dark flag is the one state
   * without a property form.
   */
  val lightBrown: Color @JvmName("lightBrownValue") get() = getLightBrown()
}
