// Stand-in for play-services-tasks OnSuccessListener (minified name).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
