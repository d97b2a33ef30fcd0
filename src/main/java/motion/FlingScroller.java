package motion;

/**
 * Motion of one coordinate after a fling: it glides and slows by friction while between its
 * limits, and a damped spring pulls it back once it has passed one.
 */
public class FlingScroller {
	/**
	 * Longest time step of one update, in ms; a late frame moves no further than this
	 */
	private static final int MAX_TIMESTEP = 50;

	private float position;
	private float velocity;
	private float minPosition = -Float.MAX_VALUE;
	private float maxPosition = Float.MAX_VALUE;
	private long lastTime;
	private float friction;
	private float stiffness;
	private float damping;

	/**
	 * @param friction Share of the velocity lost per second, between the limits
	 */
	public void setFriction(float friction) {
		this.friction = friction;
	}

	/**
	 * @param stiffness Pull of the spring per unit past a limit
	 * @param dampingRatio 1 brings the position back to the limit without overshoot
	 */
	public void setSpring(float stiffness, float dampingRatio) {
		this.stiffness = stiffness;
		this.damping = dampingRatio * 2 * (float) Math.sqrt(stiffness);
	}

	public void setMinPosition(float minPosition) {
		this.minPosition = minPosition;
	}

	public void setMaxPosition(float maxPosition) {
		this.maxPosition = maxPosition;
	}

	/**
	 * Start a motion
	 * @param position Position now
	 * @param velocity Velocity now, in units per second
	 * @param now Time now, in ms
	 */
	public void setState(float position, float velocity, long now) {
		this.position = position;
		this.velocity = velocity;
		this.lastTime = now;
	}

	public float getPosition() {
		return position;
	}

	/**
	 * Move on to the given time
	 * @param now Time now, in ms
	 */
	public void update(long now) {
		float dt = Math.min(now - lastTime, MAX_TIMESTEP) / 1000f;
		float offset = position > maxPosition ? maxPosition - position
			: position < minPosition ? minPosition - position : 0;
		if (offset != 0) {
			velocity += (offset * stiffness - velocity * damping) * dt;
		} else {
			velocity -= velocity * Math.min(1f, friction * dt);
		}
		position += velocity * dt;
		lastTime = now;
	}

	/**
	 * @return Whether it has (almost) stopped within its limits
	 */
	public boolean isAtRest(float velocityTolerance, float positionTolerance) {
		return Math.abs(velocity) < velocityTolerance
			&& position > minPosition - positionTolerance
			&& position < maxPosition + positionTolerance;
	}
}
