package app.di.component;

public interface ComponentSource {
}
