/*
 * Component base that hands source.parent to its superclass constructor and keeps the source
 * itself.
 */
package app.config;

public abstract class BaseCallback extends core.Component {
    public final ComponentSource source;
    
    public BaseCallback(ComponentSource source) {
        super(source.parent);
        this.source = source;
    }
}
