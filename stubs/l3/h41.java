// Stand-in for the ads SDK (not rebuilt here): a type only.
package l3;

public class h41 {
}
