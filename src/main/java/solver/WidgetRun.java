/*
 * Keeps, for one t.e_2 widget along one orientation, a start node, an end node and a dimension
 * node, and resolves their values from linked anchors. addTarget wires two-way links between
 * nodes. getTarget maps an anchor's target to a node of the target widget's run held in field e or
 * f. resolveDimension sizes a match-constraint run, and updateRunCenter places the run between its
 * two resolved targets by bias once both are known.
 */
package solver;

import solver.d_2;
import solver.f_2;
import solver.g_2;
import solver.m_2;

public abstract class WidgetRun implements d_2 {
    public t.e_2.b_2 dimensionBehaviour;
    public g_2 dimension = new g_2(this);
    public int orientation = 0;
    /**
     * Selects the resolveDimension branch: 0 clamps the distance, 1 caps it, 2 takes a parent
     * percent and 3 follows a ratio; any other value leaves the dimension untouched.
     */
    public int matchConstraintsType = 0;
    public boolean resolved = false;
    public t.e_2 widget;
    public f_2 start = new f_2(this);
    public f_2 end = new f_2(this);
    public m_2 runGroup;
    public RunType type = RunType.NONE;

    public enum RunType {
        NONE,
        START,
        END,
        CENTER
    }

    public abstract void apply();

    public abstract void clear();

    public abstract void reset();

    public WidgetRun(t.e_2 constraintWidget) {
        this.widget = constraintWidget;
    }

    public boolean isResolved() {
        return this.resolved;
    }

    /**
     * Returns 0 until dimension.j is set, so 0 cannot be told apart from a resolved size of 0.
     */
    public long getResolvedDimension() {
        if (this.dimension.j) {
            return (long) this.dimension.g;
        }
        return 0;
    }

    public abstract boolean isSolved();

    @Override
    public void a(d_2 dependency) {
    }

    public void onDependencyAdded(d_2 dependency) {
    }

    public void onDependencyRemoved(d_2 dependency) {
    }

    /**
     * Links both ways: dependencyNode2 joins dependencyNode.l and dependencyNode joins
     * dependencyNode2.k, with margin stored in dependencyNode.f.
     */
    public final void addTarget(f_2 dependencyNode, f_2 dependencyNode2, int margin) {
        dependencyNode.l.add(dependencyNode2);
        dependencyNode.f = margin;
        dependencyNode2.k.add(dependencyNode);
    }

    /**
     * Also adds this run's own dimension to the l list and stores margin in h rather than f. It
     * then registers dependencyNode in the k list of dimensionDependency.
     */
    public final void addTarget(f_2 dependencyNode, f_2 dependencyNode2, int margin, g_2 dimensionDependency) {
        dependencyNode.l.add(dependencyNode2);
        dependencyNode.l.add(this.dimension);
        dependencyNode.h = margin;
        dependencyNode.i = dimensionDependency;
        dependencyNode2.k.add(dependencyNode);
        dimensionDependency.k.add(dependencyNode);
    }

    /**
     * Orientation 0 reads widget fields A and z; any other orientation reads D and C. With A at
     * 100, z at 20 and value 150, the result is 100. With A at 0, the result is max(z, value), so
     * value 10 gives 20. A positive limit skips the z floor.
     */
    public final int getLimitedDimension(int value, int orientation) {
        if (orientation == 0) {
            t.e_2 constraintWidget = this.widget;
            int limit = constraintWidget.A;
            int max = Math.max(constraintWidget.z, value);
            if (limit > 0) {
                max = Math.min(limit, value);
            }
            if (max != value) {
                return max;
            }
        } else {
            t.e_2 constraintWidget2 = this.widget;
            int limit2 = constraintWidget2.D;
            int max2 = Math.max(constraintWidget2.C, value);
            if (limit2 > 0) {
                max2 = Math.min(limit2, value);
            }
            if (max2 != value) {
                return max2;
            }
        }
        return value;
    }

    /**
     * LEFT and RIGHT map to start and end of the run in field e; TOP, BOTTOM and BASELINE map to
     * start, end and k of the run in f. A missing target or any other anchor kind gives null.
     */
    public final f_2 getTarget(t.d_2 constraintAnchor) {
        t.d_2 constraintAnchor2 = constraintAnchor.f;
        if (constraintAnchor2 == null) {
            return null;
        }
        t.e_2 constraintWidget = constraintAnchor2.d;
        switch (constraintAnchor.f.e) {
            case LEFT:
                return constraintWidget.e.start;
            case RIGHT:
                return constraintWidget.e.end;
            case TOP:
                return constraintWidget.f.start;
            case BASELINE:
                return constraintWidget.f.k;
            case BOTTOM:
                return constraintWidget.f.end;
            default:
                return null;
        }
    }

    /**
     * The run is picked by orientation (0 for e, otherwise f), and BASELINE gives null here.
     */
    public final f_2 getTarget(t.d_2 constraintAnchor, int orientation) {
        WidgetRun widgetRun;
        t.d_2 constraintAnchor2 = constraintAnchor.f;
        if (constraintAnchor2 == null) {
            return null;
        }
        t.e_2 constraintWidget = constraintAnchor2.d;
        if (orientation == 0) {
            widgetRun = constraintWidget.e;
        } else {
            widgetRun = constraintWidget.f;
        }
        switch (constraintAnchor.f.e) {
            case LEFT:
            case TOP:
                return widgetRun.start;
            case RIGHT:
            case BOTTOM:
                return widgetRun.end;
            default:
                return null;
        }
    }

    // Resolves this run's dimension according to its match-constraints type.
    public final void resolveDimension(int orientation, int distance) {
        int type = this.matchConstraintsType;
        if (type == 0) {
            this.dimension.d(getLimitedDimension(distance, orientation));
        } else if (type == 1) {
            // Example: with dimension.m at 80 and distance at 60, the size becomes 60.
            int limited = getLimitedDimension(this.dimension.m, orientation);
            this.dimension.d(Math.min(limited, distance));
        } else if (type == 2) {
            // A missing or unresolved parent run leaves the dimension unset. Example: a parent
            // size of 301 at percent 0.5 gives (int)(150.5 + 0.5) = 151 before limiting.
            t.e_2 parent = this.widget.M();
            if (parent != null) {
                WidgetRun widgetRun = orientation == 0 ? parent.e : parent.f;
                if (widgetRun.dimension.j) {
                    t.e_2 constraintWidget = this.widget;
                    float percent = orientation == 0 ? constraintWidget.B : constraintWidget.E;
                    int size = (int) ((widgetRun.dimension.g * percent) + 0.5f);
                    this.dimension.d(getLimitedDimension(size, orientation));
                }
            }
        } else if (type == 3) {
            t.e_2 constraintWidget2 = this.widget;
            WidgetRun widgetRun2 = constraintWidget2.e;
            t.e_2.b_2 dimensionBehaviour2 = widgetRun2.dimensionBehaviour;
            t.e_2.b_2 dimensionBehaviour3 = t.e_2.b_2.MATCH_CONSTRAINT;
            // When both of the widget's runs use MATCH_CONSTRAINT with type 3, nothing is resolved
            // here.
            if (dimensionBehaviour2 == dimensionBehaviour3 && widgetRun2.matchConstraintsType == 3) {
                WidgetRun widgetRun3 = constraintWidget2.f;
                if (widgetRun3.dimensionBehaviour == dimensionBehaviour3 && widgetRun3.matchConstraintsType == 3) {
                    return;
                }
            }
            // Starts from run e and switches to f for orientation 0, so the size always comes from
            // the other axis.
            if (orientation == 0) {
                widgetRun2 = constraintWidget2.f;
            }
            if (widgetRun2.dimension.j) {
                g_2 dimensionDependency3 = widgetRun2.dimension;
                float x = constraintWidget2.x();
                int size;
                // With the other size at 200 and x() at 2, orientation 1 gives 100 and orientation
                // 0 gives 400. Unlike types 0 to 2, this result skips getLimitedDimension.
                if (orientation == 1) {
                    size = (int) ((dimensionDependency3.g / x) + 0.5f);
                } else {
                    size = (int) ((dimensionDependency3.g * x) + 0.5f);
                }
                g_2 dimensionDependency4 = this.dimension;
                dimensionDependency4.d(size);
            }
        }
    }

    /**
     * Both anchors need targets that getTarget maps to a node, because each result is
     * dereferenced. Nothing changes until both of those nodes have j set.
     */
    public void updateRunCenter(d_2 dependency, t.d_2 startAnchor, t.d_2 endAnchor, int orientation) {
        float bias;
        f_2 startTarget = getTarget(startAnchor);
        f_2 endTarget = getTarget(endAnchor);
        if (startTarget.j && endTarget.j) {
            int startPosition = startTarget.g + startAnchor.f();
            int endPosition = endTarget.g - endAnchor.f();
            int distance = endPosition - startPosition;
            if (!this.dimension.j && this.dimensionBehaviour == t.e_2.b_2.MATCH_CONSTRAINT) {
                resolveDimension(orientation, distance);
            }
            if (this.dimension.j) {
                if (this.dimension.g == distance) {
                    this.start.d(startPosition);
                    this.end.d(endPosition);
                    return;
                }
                if (orientation == 0) {
                    bias = this.widget.A();
                } else {
                    bias = this.widget.T();
                }
                // When both anchors point at one node, the anchor offsets are dropped and the run
                // is centred.
                if (startTarget == endTarget) {
                    startPosition = startTarget.g;
                    endPosition = endTarget.g;
                    bias = 0.5f;
                }
                // Example: a span of 0 to 100 with size 60 and bias 0.5 gives remaining 40, so
                // start is 20 and end is 80. A span of 0 to 50 with size 70 gives remaining -20
                // and (int)(-9.5) = -9, because the cast truncates toward zero.
                int remaining = endPosition - startPosition - this.dimension.g;
                this.start.d((int) (((float) startPosition) + 0.5f + (((float) remaining) * bias)));
                this.end.d(this.start.g + this.dimension.g);
            }
        }
    }
}
