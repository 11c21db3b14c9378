package app.base;

/**
 * Base type for presenters, grouping the interfaces they share.
 */
public abstract class BasePresenter implements i.b.a.a.a, i.b.a.b.c.a.a_2, i.b.b.a {
}
