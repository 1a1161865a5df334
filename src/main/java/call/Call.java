package call;

// The call a wrapper holds; its members are not used here.
public interface Call {
}
