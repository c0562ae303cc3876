// Stand-in for an ad SDK type that is named only.
package v3;

public interface l1_2 {
}
