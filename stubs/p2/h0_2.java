// Stand-in for the ads SDK (not rebuilt here): a type only.
package p2;

public class h0_2 {
}
