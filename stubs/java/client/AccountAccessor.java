// Stand-in for play-services' IAccountAccessor (a client's account source); type only.
package client;

public interface AccountAccessor {
}
