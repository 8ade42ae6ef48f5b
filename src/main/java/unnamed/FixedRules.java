/*
 * Rule set that returns its single rule for every attribute and graph.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public final class FixedRules extends RuleBase implements Serializable {
    public final Rule rule;

    @Override
    public final List asList(Graph graph) {
        return Collections.singletonList(this.rule);
    }

    @Override
    public final boolean equals(Object obj) {
        // Also equal to any Ruleset that reports itself constant and whose DEFAULT entry equals
        // this rule.
        return this == obj || (obj instanceof FixedRules ? this.rule.equals(((FixedRules) obj).rule) : obj instanceof Ruleset && ((Ruleset) obj).isConstant() && this.rule.equals(((Ruleset) obj).get(Attr.DEFAULT)));
    }

    @Override
    public final Rule get(Attr attr) {
        return this.rule;
    }

    @Override
    public final boolean contains(Graph graph, Rule rule) {
        return this.rule.equals(rule);
    }

    @Override
    public final int hashCode() {
        int amount = this.rule.amount;
        // Because + binds before ^, this is (amount+31)^(amount+31)^1, which is 1 for every
        // amount. For example, amount 5 gives 36^36^1 = 1.
        return amount + 31 ^ amount + 31 ^ 1;
    }

    @Override
    public final String toString() {
        return "FixedRules:" + this.rule;
    }

    public FixedRules(Rule rule) {
        super(0);
        this.rule = rule;
    }
}
