/*
 * Gives a coin sprite a c.a.c.d.l modifier built from 0.3f, y and y + 32, whose listener detaches
 * the coin from inside its a callback once the modifier calls it; b does nothing.
 */
package app.game.entity.effect;

/** A coin out of a block: it rises a little and detaches itself. */
public class Coin extends c.a.c.h.d_2 {

    public Coin(float x, float y, c.a.f.c.j.b_2 region, c.a.f.e.e vertexManager) {
        super(x, y, region, vertexManager);
        a(new c.a.c.d.l(0.3f, y, y + 32, new c.a.c.d.h.a_2() {
            @Override
            public void a(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
                item.detach();
            }

            @Override
            public void b(c.a.h.i.g<c.a.c.b_2> modifier, c.a.c.b_2 item) {
            }
        }));
    }
}
