package style;

/***
 * 特型样式
 */
public final class SpecialStyle extends StyleMap {
}
