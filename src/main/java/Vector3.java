/**
 * Three integer coordinates and a hit counter, all starting at zero.
 */
public final class Vector3 {
    public int posX;
    public int posY;
    public int posZ;
    public int hitCount = 0;

    public Vector3() {
        posX = 0;
    }
}
