// Stand-in for AppCompat's menu internals: a panel's menu (type only).
package k;

public class o_2 {
}
