/*
 * Keeps the viewer orientation in step with the device. Sensor callbacks store gravity or
 * accelerometer readings and integrate gyroscope rates into accumulators guarded by this object's
 * lock. Each update turns the averaged rate into small rotations of the viewer matrix, pulls pitch
 * and roll toward smoothed gravity from the accel tracker, and reads yaw, pitch and roll back.
 * Touch drags keep a separate yaw and pitch whose screen axes follow a smoothed roll, and
 * applyMatrix merges them with the inverse viewer.
 */
package com.quavinex.ascapeplayer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class JsTracking implements SensorEventListener {
	SensorManager sensorManager;
    boolean first = true;
    public boolean ready = false;
    float yaw = 0, pitch = 0, roll = 0;
    public Matrix44f viewer = new Matrix44f();
    JsTimer debugTimer = new JsTimer();
    float [] gData = new float[3];
    float [] mData = new float[3];
    Vec3f gyroData = new Vec3f(0,0,0);
    float[] orientation = new float[3];
    float[] Rmat = new float[9];
    float[] R2 = new float[9];
    float[] Imat = new float[9];
    boolean haveGrav = false, haveAccel = false, haveMag = false, haveGyro = false;
    final float DEG = (float)(180 / Math.PI);
    private boolean debug = false;
    /**
     * Derived from pitch as a fraction of 90 degrees; it fades out roll correction in
     * correctToGravity, and the Euler path also feeds gyro z into yaw by it.
     */
    private float rollToYaw = 0;
    
    //note: debug info may be old, because it uses the 
    //average of over "many" readings.
    long gyroLastTime = 0;
    /**
     * Angle integrated since the last reset in updateFromGyro; it, gyroTime, gyroTicks, gyroSum
     * and gyroAvg change only under the lock on this, because sensor events add to them while the
     * frame update reads and clears them.
     */
    Vec3f gyroAccum = new Vec3f();
    Vec3f gyroAvg = new Vec3f();
    float gyroTime = 0;
    int gyroTicks = 0;
    float gyroSum = 0;
    String gyroStr = "";
    float lastYaw = 0; 

	JsScene scene;
    JsTracking(JsScene scene) {
    	this.scene = scene;
    	accel = new JsAccelTracker(scene);
        initSensor();
    }
    public void resume() { resumeSensor(); }
    public void pause() { pauseSensor(); }
    
    public void update(float dt) {    	
    	updateFromGyro(dt);
    	updateRollForDrag(dt);
    }
    
    /**
     * Post-multiplies m by the drag pitch, the inverse viewer and the drag yaw, so a world vector
     * gets the yaw about the vertical axis, then the inverse head rotation, then pitch about a
     * screen axis tilted by the drag roll (+x at roll 0).
     */
    public void applyMatrix(Matrix44f m) {
    	boolean dragTracking = true;
    	if (dragTracking) {
            float dragRoll = getRollForDrag();
	    	Vec3f axis = new Vec3f((float)Math.cos(dragRoll), -(float)Math.sin(dragRoll), 0);
	    	m.rotate(axis, dragPitch);
    	}
    	
    	m.multiplyInverse(viewer);
    	if (dragTracking) {
	    	m.rotateY(dragYaw);
    	}

    }

    public void initSensor() {
        sensorManager = (SensorManager)AscapePlayer.activity.getSystemService(Context.SENSOR_SERVICE);
    }
    public void resumeSensor() {
    	Sensor gsensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY); 
    	Sensor asensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER); 
    	Sensor msensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD); 
    	Sensor gyrosensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE); 
        sensorManager.registerListener(this, gsensor, SensorManager.SENSOR_DELAY_FASTEST);
        sensorManager.registerListener(this, asensor, SensorManager.SENSOR_DELAY_FASTEST);
        sensorManager.registerListener(this, msensor, SensorManager.SENSOR_DELAY_FASTEST);
        sensorManager.registerListener(this, gyrosensor, SensorManager.SENSOR_DELAY_FASTEST);
    }
    public void pauseSensor() {
        sensorManager.unregisterListener(this);
    }
    
    @Override
	public void onAccuracyChanged(Sensor s, int x) {}
    
	@Override
	public void onSensorChanged(SensorEvent event) {
        if (!debugTimer.isRunning()) {
        	debug = true;
        	debugTimer.set(1);
        }
        rollToYaw = Util.deadzoneNormalized(Math.abs(pitch / (float)(Math.PI/2)),0.9f,0.95f);
        switch (event.sensor.getType()) {
    	case Sensor.TYPE_GRAVITY:
    		haveGrav = true;    		 
    		
    		accel.pushGravity(event.values[0], event.values[1], event.values[2]);
    		gData[0] = event.values[0];
    		gData[1] = event.values[1];
    		gData[2] = event.values[2];	
    		break;

    	case Sensor.TYPE_ACCELEROMETER:
        	if (!haveGrav) {
        		accel.pushGravity(event.values[0], event.values[1], event.values[2]);
        		gData[0] = event.values[0];
        		gData[1] = event.values[1];
        		gData[2] = event.values[2];	
        		haveAccel = true;
        	}
    		break;

    	case Sensor.TYPE_MAGNETIC_FIELD:
    		mData[0] = event.values[0];
    		mData[1] = event.values[1];
    		mData[2] = event.values[2];	
    		haveMag = true;
    		break;
    		
    	case Sensor.TYPE_GYROSCOPE:
    		gyroData.x = event.values[0];
    		gyroData.y = event.values[1];
    		gyroData.z = event.values[2];	    		
    		//fade out small readings (sensor noise)
    		float s = 1,m = gyroData.length();
    		// Magnitudes up to 0.06 are dropped as noise, above 0.08 kept whole, and ramped
    		// between: 0.07 gives s = (0.07-0.06)/0.02 = 0.5.
    		if (m <= 0.06f) s = 0;
    		else if (m <= 0.08f) s = Util.clamp((m - 0.06f)/0.02f, 0, 1);
    		gyroData.setScale(s);
    		haveGyro = true;    		

    		//accumulate
    		if (gyroLastTime > 0) {
        		// The first event only records its timestamp; timestamps are nanoseconds, so a
        		// 5,000,000 ns gap gives dt = 0.005 s.
        		float dt = (event.timestamp - gyroLastTime)*1e-9f;
        		synchronized(this) {
    	    		gyroAccum.x += gyroData.x * dt;
    	    		gyroAccum.y += gyroData.y * dt;
    	    		gyroAccum.z += gyroData.z * dt;
    	    		gyroTime += dt;
    	    		gyroTicks++;
	    			gyroAvg.x = gyroAccum.x / gyroTime;
	    			gyroAvg.y = gyroAccum.y / gyroTime;
	    			gyroAvg.z = gyroAccum.z / gyroTime;
	    			gyroSum = Math.abs(gyroAccum.x) + Math.abs(gyroAccum.y) + Math.abs(gyroAccum.z); 
	    		}
    		}
    		gyroLastTime = event.timestamp;
    		
    		if (accel != null) {    			
    			float spin = 0;
    			spin = Math.max(spin, Math.abs(gyroData.x));
    			spin = Math.max(spin, Math.abs(gyroData.y));
    			spin = Math.max(spin, Math.abs(gyroData.z));
    			if (spin <= 0.1f) {
    			}
    		}
    		break;    		
    	}
	}

	JsAccelTracker accel;
	
	/**
	 * Rotates the viewer by the averaged rate times the frame dt, reads the angles, corrects
	 * toward gravity, reads them again, then clears the accumulators so the next frame averages
	 * only new events; if none arrived, gyroAvg keeps its last value.
	 */
	public void updateFromGyro(float dt) {
		
		if (viewer != null) {
			if (gyroAccum != null) {
				synchronized (this) {
					viewer.rotateY(gyroAvg.x*dt);
					viewer.rotateX(-gyroAvg.y*dt);
					viewer.rotateZ(gyroAvg.z*dt);
					
					if (accel != null) {
						Matrix44f m = new Matrix44f();
						m.rotateY(gyroAvg.x*dt);
						m.rotateX(-gyroAvg.y*dt);
						m.rotateZ(-gyroAvg.z*dt);
						accel.xform(m);
					}
				}
			} else {
				viewer.rotateY(gyroData.x*dt);
				viewer.rotateX(-gyroData.y*dt);
				viewer.rotateZ(gyroData.z*dt);
			}
			viewer.normalize();
		} else {
			// Without a viewer, x and y rates are split between yaw and pitch by the current roll,
			// with the axes swapped for landscape.
			if (scene.landscape) {
				yaw -= gyroData.y*(float)Math.cos(roll)*dt;
				yaw -= gyroData.x*(float)Math.sin(roll)*dt;
				yaw += gyroData.z*rollToYaw*dt*0.5f;
				
				pitch += gyroData.x*(float)Math.cos(roll)*dt;
				pitch -= gyroData.y*(float)Math.sin(roll)*dt;
			} else {
				yaw -= gyroData.x*(float)Math.cos(roll)*dt;
				yaw += gyroData.y*(float)Math.sin(roll)*dt;
				yaw += gyroData.z*rollToYaw*dt*0.5f;
				
				pitch -= gyroData.y*(float)Math.cos(roll)*dt;
				pitch -= gyroData.x*(float)Math.sin(roll)*dt;	
			}
	    	roll += gyroData.z*dt;
		}
		
		if (viewer != null) {
			viewer.normalize();
			yaw = -viewer.yaw();
			pitch = viewer.pitch();
			roll = viewer.roll();
		}
    	
    	correctToGravity();
		if (viewer != null) {
	    	viewer.normalize();
			yaw = -viewer.yaw();
			pitch = viewer.pitch();
			roll = viewer.roll();
		}

    	synchronized (this) {
    		gyroAccum.x = gyroAccum.y = gyroAccum.z = 0;
    		gyroTime = 0;
    		gyroTicks = 0;
    		gyroSum = 0;
    	}
	}
	
	/**
	 * Moves the viewer's Y axis toward the tracker's up vector by 10 percent of the returned
	 * weight, then re-orthonormalizes; weight zero or less changes nothing.
	 */
	void correctToGravityVector() {
		Vec3f up = new Vec3f();
		float alpha = accel.readUp(up);
		if (alpha <= 0) return;
		
		Vec3f viewUp = viewer.getY();		
		viewUp.setLerp(viewUp, up, 0.1f*alpha);
		viewUp.setNormalize();
		viewer.setY(viewUp);
		viewer.normalize();
	}
	
	Vec3f gravityRaw = new Vec3f(0,0,0);
	Vec3f gravitySmooth = new Vec3f(0,0,0);

	void correctToGravity() {
		if (!haveGrav && !haveAccel) return;
		
		float alpha = 0;
		if (accel != null) alpha = accel.readGravity(gravitySmooth);
			
		// The first correction waits for alpha of 0.5 or more, then snaps fully with weight 1.
		if ((alpha < 0.5f) && first) return;
		if (alpha <= 0) return;
		
		if (first) {
			alpha = 1;
		}
																
        Vec3f gravity = gravitySmooth;
        // asin needs gravity.z in [-1, 1], so gravitySmooth must be unit length; gravity (0,-1,0)
        // gives pitch 0 and roll wrapAngle(pi/2 - pi/2) = 0.
        float gravPitch = (float)Math.asin(-gravity.z);
        float gravRoll = Util.wrapAngle(-(float)Math.atan2(gravity.y,gravity.x) - (float)(Math.PI/2));
        
        if (Util.frand() < 0.1f) {
        }
        
        if (viewer != null) {
        	// Roll weight falls to zero as rollToYaw reaches 1; with alpha 1, pitch 0 and
        	// gravPitch -0.5, pitch moves to 0.05. Yaw is passed through, so gravity never changes
        	// heading.
        	float t = 0.1f, troll = t*(1-rollToYaw);
           	if (first) {
        		t = 1.0f;
        		troll = 1.0f;
        	}
        	pitch = Util.lerp(pitch, -gravPitch, t*alpha);
        	if (troll > 0) {
        		roll = Util.lerpAngle(roll, -gravRoll, troll*alpha);
        	}
        	viewer.setYawPitchRoll(-yaw, pitch, roll);
        } else {
        	float t = 0.01f, troll = t*(1-rollToYaw);
           	if (first) {
        		t = 1.0f;
        		troll = 1.0f;
        	}
        	pitch = Util.lerp(pitch, gravPitch, t);
        	if (troll > 0) {
        		roll = Util.lerpAngle(roll, gravRoll, troll);
        	}
        }

		first = false;
		ready = true;
	}
	
	//
	//Drag Effects
	//Allows drag to change viewing direction
	//
	float dragYaw = 0, dragPitch = 0;
	float rollForDrag = 0;
	/**
	 * Rotates the drag by the smoothed roll: at roll 0, dx lowers yaw and dy lowers pitch; at
	 * pi/2, dy lowers yaw and dx raises pitch. Pitch is clamped to ±90 degrees, yaw is not
	 * bounded.
	 */
	void onDrag(float dx, float dy) {
		float t = getRollForDrag(); 
		Util.log(String.format("JsTracking.onDrag dx=%g dy=%g roll=%g", dx, dy, t));
		float k = 1;
		float c = (float)Math.cos(t)*k;
		float s = (float)Math.sin(t)*k;
		dragYaw = dragYaw - dx*c - dy*s;
		dragPitch = dragPitch + dx*s - dy*c;
		dragPitch = Util.clamp(dragPitch, -(float)(Math.PI/2), (float)(Math.PI/2));
	}
	
	float rollAlpha = 0;
	/**
	 * m[1] and m[5] are the vertical parts of the viewer's X and Y axes; their length nears zero
	 * when the view axis is vertical, where roll is undefined, so roll is held and the ramp
	 * restarts.
	 */
	void updateRollForDrag(float dt) {
		Matrix44f m = viewer;
		double d = Math.sqrt(m.m[1]*m.m[1] + m.m[5]*m.m[5]);
		if (d > 0.1f) {
			// rollAlpha rises by dt per call up to 1, and rollForDrag moves that fraction of the
			// wrapped difference, the short way round.
			rollAlpha = Util.clamp(rollAlpha + dt*1,0,1);
			float r = (float)Math.atan2(m.m[1], m.m[5]);
			r = Util.wrapAngle(r);
			float d2 = Util.wrapAngle(r - rollForDrag);
			rollForDrag += rollAlpha*d2;
		} else {
			rollAlpha = 0;
		}
		
		rollForDrag = Util.wrapAngle(rollForDrag);
	}
	
	float getRollForDrag() {
        return rollForDrag;
	}
    
	/**
	 * Nine values print as three rows, any other length as one line with a trailing comma; 0.5
	 * prints as +0.50.
	 */
	static String format(float[] m) {
		String s = "";
		if (m.length == 9) {
			for(int i = 0; i < m.length; i++) {
				if (i % 3 == 0) s += "\n";
				if (i > 0) s+= "   ";
				s = s + String.format("%+5.2f",m[i]);
			}
		} else {
			for(int i = 0; i < m.length; i++) {
				s = s + String.format("%+5.2f",m[i]) + ",";
			}
		}
        return s;
	}
}
