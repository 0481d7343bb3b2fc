// Stand-in for AndroidX core internals: a cancellation signal (type only).
package f0;

public class b_2 {
}
