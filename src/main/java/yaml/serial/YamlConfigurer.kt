/*
 * Holds two YamlBuilder setup blocks: one enables splitSingleLineItems and allowAnchorsAndAliases,
 * the other sets nothing.
 */
package yaml.serial

object YamlConfigurer {
    val YAML_CONFIG: YamlBuilder.() -> Unit = {
        splitSingleLineItems = true
        allowAnchorsAndAliases = true
    }
    val YAML_CONFIG_ALT: YamlBuilder.() -> Unit = {
    }
}
