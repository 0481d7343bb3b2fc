// Stand-in for AppCompat's menu internals: a panel's menu presenter (type only).
package k;

public class k_2 {
}
