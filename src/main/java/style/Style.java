package style;

/***
 * 可分离样式
 */
public final class Style extends StyleMap {
}
