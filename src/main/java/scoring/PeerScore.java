package scoring;

/** A remote peer's scores: the total used for ranking and the parts it is made of. */
public class PeerScore {
    public int score;
    public int posScore;
    public int stScore;
    public int extraScore;
    public int buffScore;
    public int ressourceScore;
}
