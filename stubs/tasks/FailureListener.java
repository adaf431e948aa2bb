// Stand-in for play-services-tasks OnFailureListener (no name in the code; a2.TaskResultForwarder kind 29 and
// h5.LocationFailureListener implement it).
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
